/*
 * Tests that timestamps keep only an id in their model and resolve their data on demand. A
 * suggestion timestamp looks its id up in the shared sessions map. A project timestamp looks the
 * project up among the sessions of the client current at the call.
 */
package com.jetbrains.rdserver.actions.timestamps

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.PortForwardingSuggestion
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.rdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils
import com.jetbrains.rdserver.portForwarding.utils.SuggestionHolder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.util.UUID

class SuggestionTimestampTest {
  @Test
  fun `a suggestion timestamp rebuilds the port suggestion its model names`() {
    val id = UUID.randomUUID()
    val suggestion = SuggestionHolder(PortForwardingSuggestion(8080))
    // The shared map is written directly, and nothing here removes the entry.
    PortForwardingSessionUtils.sessionsMap[id] = suggestion
    val timestamp = SuggestionTimestamp(id)
    assertEquals(id, timestamp.model.suggestionId)
    // The suggestion built with 8080 gives 8080 back as its suggested host port.
    assertEquals(8080, timestamp.getData()?.getSuggestedHostPort())
    // A fresh random id is in no map, so getData gives null.
    assertNull(SuggestionTimestamp(UUID.randomUUID()).getData())
  }

  @Test
  fun `a project timestamp rebuilds the project of the current client's session that its model names`() {
    val project = object : Project {}
    val appSession = RemoteAppSessionImpl(ClientId("guest"), Protocol())
    val lifetime = LifetimeDefinition()
    // Creating the project session links the project to the app session; the object itself is not
    // kept.
    RemoteProjectSessionImpl(appSession, project)
    ClientSessionsUtil.registerSession(appSession, lifetime)
    // No guest client is current here, so the guest's project is not found.
    assertNull(ProjectTimestamp(project.rdProjectId).getData())
    // Under the guest's client id, the same project id resolves to the very same project instance.
    assertSame(project, ClientId.withClientId(ClientId("guest")) { ProjectTimestamp(project.rdProjectId).getData() })
    // Terminating the lifetime the session was registered with ends that registration.
    lifetime.terminate()
  }
}
