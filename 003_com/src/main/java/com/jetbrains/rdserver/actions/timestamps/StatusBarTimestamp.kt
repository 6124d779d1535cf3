/*
 * Supplies status bar data for an action timestamp registered under the name of the platform
 * status bar data key. The model carries an optional file editor id, and each data request builds
 * a new backend status bar from it.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.wm.StatusBar
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rd.ide.model.StatusBarTimestampModel
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.actions.ActionTimestampKey
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost

class StatusBarTimestamp(private val session: ClientProjectSession,
                         fileEditorId: RdFileEditorId?) : ActionTimestamp<StatusBarTimestampModel>(StatusBarTimestamp.NAME, StatusBarTimestampModel(fileEditorId)) {
  companion object {
    val NAME: ActionTimestampKey<StatusBarTimestamp, StatusBarTimestampModel> = ActionTimestampKey(
      PlatformDataKeys.STATUS_BAR.name)
  }

  /**
   * With no editor id, the status bar gets a null editor; otherwise the id is resolved through the
   * session's editor host.
   */
  override fun getData(): StatusBar? = BackendMockStatusBar(session.project,
    model.fileEditorId?.let { BackendFileEditorHost.getInstance(session).getEditor(it) })
}
