package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.ui.LightweightHint
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.debugger.BackendDebuggerHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class FollowingTest {
  private suspend fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) delay(10)
    assertTrue(condition())
  }

  @Test
  fun `following a user who follows another retargets, and a guest's model mirrors it and takes its requests`() = runBlocking(Dispatchers.EDT) {
    val project = object : Project {}
    val manager = FollowMeManager.getInstance(project)
    waitFor { manager.users.containsKey(ClientId.localId) }
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), project)
    val third = ClientId("third")
    manager.registerUser(Lifetime.Eternal, session.clientId, "guest")
    manager.registerUser(Lifetime.Eternal, third, "third")
    manager.registerFollower(ClientId.localId, third)
    manager.registerFollower(session.clientId, ClientId.localId)
    assertTrue(manager.isFollowing(session.clientId, third))

    val model = session.service<GuestFollowMeManager>().model
    waitFor { model.follow.value == RdUserId("third") && model.users.size == 3 }
    model.follow.value = null
    assertFalse(manager.followers.containsKey(session.clientId))
  }

  @Test
  fun `a guest's debugger is sent each frame the host moves to`() {
    val guest = RemoteAppSessionImpl(ClientId("debugging guest"), Protocol())
    ClientSessionsUtil.registerSession(guest, Lifetime.Eternal)
    val debugSession = XDebugSession()
    val process = object : XDebugProcess(debugSession) {}
    ApplicationManager.getApplication().messageBus.syncPublisher(XDebuggerManager.TOPIC).processStarted(process)
    val frames = mutableListOf<Int>()
    guest.service<BackendDebuggerHost>().getProcessInfo(process).model.changeFrame.advise(Lifetime.Eternal) { frames += it }

    val stack = XExecutionStack("main")
    debugSession.suspendContext = XSuspendContext(stack)
    val top = XStackFrame()
    debugSession.setCurrentStackFrame(stack, top)
    debugSession.setCurrentStackFrame(stack, XStackFrame())
    debugSession.setCurrentStackFrame(stack, top)
    assertEquals(listOf(1, 2, 1), frames)
  }

  @Test
  fun `the hint cloned for a follower hides with the original`() {
    val original = LightweightHint(JLabel("a"))
    val cloned = LightweightHint(JLabel("a"))
    FollowingEditorHintListener().hintShown(original, cloned)
    original.hide()
    assertFalse(cloned.isVisible)
  }
}
