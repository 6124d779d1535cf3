/*
 * Before a save, queues a FrontendSaveSettingsRequest on the app session's async executor, unless
 * suppressed or no session exists.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

suspend fun beforeSave2(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
  if (FrontendSaveAllDocumentsListener.isSuppressed()) return
  val appSession = getFrontendAppSessionOrNull() ?: return

  // Passes the task's force-all-settings flag and the caller's immediacy flag unchanged.
  FrontendAsyncRequestExecutor.getInstance(appSession).submitRequest(FrontendSaveSettingsRequest(
    task.forceSavingAllSettings,
    forceExecuteImmediately))
}
