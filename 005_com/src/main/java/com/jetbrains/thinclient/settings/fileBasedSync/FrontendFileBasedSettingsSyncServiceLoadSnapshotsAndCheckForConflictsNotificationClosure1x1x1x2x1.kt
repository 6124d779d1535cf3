package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

// Creates a settings backup through the sync API and returns its result
internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsNotificationClosure1x1x1x2x1(
  private  val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {

  return fileBasedSettingsSyncApi.createSettingsBackup()  }
}
