/*
 * Wraps the upload of one snapshot to the backend as a suspending function value; the snapshot is
 * held from construction, so invoking it needs only the coroutine scope.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the local content of a settings snapshot to the backend.
 */
internal class FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x2(
    internal val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
    internal val snapshot: SettingsFileSnapshot
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The snapshot's file names the target and its localContent is the data written; nothing
        // is returned.
        fileBasedSettingsSyncApi.writeSettingsFile(snapshot.file, snapshot.localContent)
    }
}
