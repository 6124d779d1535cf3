/*
 * Checks that the action collecting zipped logs together with the remote ones is enabled and
 * visible only while a guest's session is registered for the project. It is off before
 * registration, on after it, and off again once the session's lifetime ends.
 */
package com.intellij.cwm.plugin.diagnostics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CollectLogsActionTest {
  @Test
  fun `collecting the logs with the remote ones is offered only while a guest is in the project`() {
    val project = object : Project {}
    val action = ActionManager.getInstance().getAction("CWMBackendCollectZippedLogsWithRemoteAction")!!
    // Each call builds a new event carrying the project and runs the action's update on it. Each
    // assertion therefore sees the state at that moment.
    val event = { AnActionEvent(Presentation(), mapOf(CommonDataKeys.PROJECT to project)).also(action::update) }
    assertFalse(event().presentation.isEnabledAndVisible)

    val lifetime = LifetimeDefinition()
    val guest = RemoteAppSessionImpl(ClientId("guest"), Protocol())
    // This creates the guest's project session for this project. Registering the guest's app
    // session under lifetime then makes the guest count for the action.
    RemoteProjectSessionImpl(guest, project)
    ClientSessionsUtil.registerSession(guest, lifetime)
    assertTrue(event().presentation.isEnabledAndVisible)
    // Ending the lifetime must unregister the session, as the assertion after it requires.
    lifetime.terminate()
    assertFalse(event().presentation.isEnabledAndVisible)
  }
}
