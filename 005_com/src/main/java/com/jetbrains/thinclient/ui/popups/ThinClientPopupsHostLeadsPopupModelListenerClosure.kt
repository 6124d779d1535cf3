package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

// Shows the leads popup whenever the protocol model publishes one, for as long as the project component lives.
internal class ThinClientPopupsHostLeadsPopupModelListenerClosure(
    private val project: Project,
    private val listener: ThinClientPopupsHost.LeadsPopupModelListener
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        getFrontendProjectSession(project).getProtocolModel().leadsPopupModel.view(listener.projectComponentLifetime) { lt, popup ->
            ThinClientPopupsHost.showLeadsPopup(project, lt, popup)
        }
    }
}
