/*
 * Binds the component manager's frontend settings storage service to the session's protocol
 * settings model, and undoes that binding when the lifetime terminates.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManager
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdclient.client.protocol

internal class BindWithModelAction(
  private val lifetime: Lifetime,
  private val componentManager: ComponentManager,
  private val session: ClientAppSession
) {
  suspend fun run() {
    // If the lifetime has already ended, binding is skipped entirely, so no unbind handler is ever
    // registered.
    if (lifetime.isNotAlive) return

    val service = componentManager.service<FrontendSettingsStorageService>()
    service.bindWithModel(session.protocol.settingsModel)

    lifetime.onTermination {
      service.unbindFromModel()
    }
  }
}
