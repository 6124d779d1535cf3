/*
 * Acts as a suspend function over a coroutine scope that deletes the file of one settings snapshot
 * through the sync API, unless the service-wide skip flag is set; an IllegalStateException from
 * the delete is rethrown through mapException.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

internal class FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure3x5(
    private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
    private val snapshot: SettingsFileSnapshot,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the service-wide flag is set, the deletion is skipped entirely
        if (FrontendFileBasedSettingsSyncService.isSyncSkipped()) return
        try {
            fileBasedSettingsSyncApi.deleteSettingsFile(snapshot.file)
        } catch (cause: IllegalStateException) {
            throw mapException(cause)
        }
    }

    companion object {
        /**
         * Returns its argument unchanged, so the caller rethrows the original exception object.
         */
        private fun mapException(cause: IllegalStateException): IllegalStateException = cause
    }
}
