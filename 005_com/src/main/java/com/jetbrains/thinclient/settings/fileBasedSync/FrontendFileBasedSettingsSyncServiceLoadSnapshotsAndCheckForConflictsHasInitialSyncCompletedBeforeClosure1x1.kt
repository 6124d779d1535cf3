/*
 * Wraps the sync API's initial-sync check as a suspending function of a CoroutineScope, so it can
 * be passed wherever such a block is expected.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

// Asks the sync API whether an initial sync has already completed
internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsHasInitialSyncCompletedBeforeClosure1x1(
  private  val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
) : suspend (CoroutineScope) -> Boolean {
  override suspend fun invoke(scope: CoroutineScope): Boolean {

  // Nothing is cached, so each invocation calls the API again.
  return fileBasedSettingsSyncApi.hasInitialSyncCompletedBefore()  }
}
