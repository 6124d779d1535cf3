package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

// Collects settings file updates coming from the sync API until the flow completes
internal class FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3(
  private  val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {

  fileBasedSettingsSyncApi.getSettingsFileUpdates().collect(FrontendFileBasedSettingsSyncServiceCollectUpdatesClosure3x1)  }
}
