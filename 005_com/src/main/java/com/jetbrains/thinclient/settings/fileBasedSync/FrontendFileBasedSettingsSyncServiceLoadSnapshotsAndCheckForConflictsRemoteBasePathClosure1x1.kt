package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the backend options directory path used as the base for remote settings file mappings.
 */
internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsRemoteBasePathClosure1x1(
    internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        return fileBasedSettingsSyncApi.getOptionsDirectoryPath()
    }
}
