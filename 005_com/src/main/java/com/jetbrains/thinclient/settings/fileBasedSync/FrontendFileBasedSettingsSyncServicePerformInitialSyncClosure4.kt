/*
 * Acts as a suspend function over a coroutine scope that tells the sync API the initial sync has
 * finished, unless the service-wide skip flag is set; an IllegalStateException from that call is
 * rethrown through mapException.
 */
package com.jetbrains.thinclient.settings.fileBasedSync

import com.jetbrains.rd.platform.codeWithMe.settings.fileBasedSync.FileBasedSettingsSyncApi
import kotlinx.coroutines.CoroutineScope

internal class FrontendFileBasedSettingsSyncServicePerformInitialSyncClosure4(
    private val fileBasedSettingsSyncApi: FileBasedSettingsSyncApi,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the service-wide flag is set, the completion notice is skipped entirely
        if (FrontendFileBasedSettingsSyncService.isSyncSkipped()) return
        try {
            fileBasedSettingsSyncApi.onInitialSyncCompleted()
        } catch (cause: IllegalStateException) {
            throw mapException(cause)
        }
    }

    companion object {
        /**
         * Hands back the same exception, so the caller sees it exactly as thrown.
         */
        private fun mapException(cause: IllegalStateException): IllegalStateException = cause
    }
}
