/*
 * Wraps the backend call that lists settings file names as a suspending function value that takes
 * a CoroutineScope, so a caller can run it as a coroutine body.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the list of settings file names from the backend.
 */
internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsSettingsFileListClosure1x1(
    internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi
) : suspend (CoroutineScope) -> List<String> {

    override suspend fun invoke(scope: CoroutineScope): List<String> {
        // The list comes straight from the API, with no filtering or sorting here.
        return fileBasedSettingsSyncApi.getSettingsFileList()
    }
}
