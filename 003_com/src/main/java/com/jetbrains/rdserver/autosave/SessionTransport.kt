/*
 * Lists the wire storage entries that belong to one client id.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.core.storage.wires.WireStorage
import com.intellij.platform.split.connection.core.storage.wires.WireStorageService

/** The transport of one client: its open wire entries. */
class SessionTransport(private val clientId: ClientId) {
  /**
   * The service gives at most one entry per client id, so the list holds zero or one element. It
   * is empty when no entry is found.
   */
  fun connections(): List<WireStorage.Entry> = listOfNotNull(service<WireStorageService>().findEntryByClientId(clientId))
}
