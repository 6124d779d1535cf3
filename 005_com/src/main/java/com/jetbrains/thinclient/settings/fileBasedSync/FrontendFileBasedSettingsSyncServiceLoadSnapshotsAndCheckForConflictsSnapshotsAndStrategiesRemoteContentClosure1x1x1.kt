/*
 * Wraps a backend read of one settings file as a suspending function value; the file name is fixed
 * at construction, so invoking it needs only the coroutine scope.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the current backend content of a settings file.
 */
internal class FrontendFileBasedSettingsSyncServiceLoadSnapshotsAndCheckForConflictsSnapshotsAndStrategiesRemoteContentClosure1x1x1(
    internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
    internal val file: String
) : suspend (CoroutineScope) -> ByteArray? {

    override suspend fun invoke(scope: CoroutineScope): ByteArray? {
        // A null result is passed on to the caller unchanged.
        return fileBasedSettingsSyncApi.readSettingsFile(file)
    }
}
