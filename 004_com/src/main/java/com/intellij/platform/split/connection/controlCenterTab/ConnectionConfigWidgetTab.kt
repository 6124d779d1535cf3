/*
 * Gives the widget a model and two drop actions that act on the current session's client.
 * dropTransport closes the transport of that client's wire entry, and dropWire closes its wire.
 * Both look the client up by id in WireStorageService. When nothing is registered for the client,
 * both do nothing. The model reads its state and both ping properties from
 * ConnectionConfigurationWidgetService, so every model shares those values.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.core.storage.wires.WireStorage
import com.intellij.platform.split.connection.core.storage.wires.WireStorageService
import com.intellij.util.application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView

/** The connection configuration tab over the application's wire storage and widget service. */
class ConnectionConfigWidgetTab : ConnectionConfigInternalWidgetTab() {
  override fun getModel(lifetime: Lifetime, project: Project): ConnectionConfigInternalWidgetModel = ConnectionConfigWidgetModel(lifetime, project)

  override fun dropTransport(project: Project) {
    // A missing entry, client or transport stops the chain, so nothing is closed.
    service<WireStorageService>().findEntryByClientId(currentClientId())?.client?.transport?.close()
  }

  override fun dropWire(project: Project) {
    service<WireStorageService>().findWireByClientId(currentClientId())?.close()
  }

  /**
   * Uses the id of the session running the call, so each client drops only its own connection.
   */
  private fun currentClientId() = ClientSessionsUtil.getCurrentSession(application).clientId
}

internal class ConnectionConfigWidgetModel(lifetime: Lifetime, project: Project) : ConnectionConfigInternalWidgetModel(lifetime, project) {
  /**
   * The getter asks the service on every read; the service keeps a single state object, so each
   * read sees the same one.
   */
  override val componentState: ConnectionConfigurationWidgetState
    get() = service<ConnectionConfigurationWidgetService>().state

  override fun getWireStorage(): WireStorage = service<WireStorageService>()

  override fun getDirectPings(project: Project): IPropertyView<Int> = service<ConnectionConfigurationWidgetService>().directPings

  override fun getUiPings(project: Project): IPropertyView<Int> = service<ConnectionConfigurationWidgetService>().uiPings
}
