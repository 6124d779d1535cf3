/*
 * Waits, within the storage service's lifetime, for the frontend settings model to mark this
 * project as ready, then completes the service's endpointConnected signal. The project id is read
 * once and compared with the key of each projectIsReady change.
 */
package com.jetbrains.rdserver.settings

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.reactive.adviseUntil
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope

/**
 * Completes the storage service's endpoint connection once the frontend reports this project as ready.
 */
internal class BackendPerClientSettingsStorageServiceClosure2(
    private val project: Project,
    private val storageService: BackendPerClientSettingsStorageService
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val projectId = project.rdProjectId

        // Returning true ends the subscription after the first match, while false keeps listening.
        storageService.appSession.protocol.settingsModel.projectIsReady.adviseUntil(storageService.serviceLifetime) {
            // Comparing with true treats a null or false value as not ready.
            if (it.newValueOpt == true && projectId == it.key) {
                storageService.endpointConnected.complete(Unit)
                true
            }
            else false
        }
    }
}
