/*
 * Tests following on the host. It covers retargeting in the shared registry, a guest's model
 * mirroring that registry, a guest's debugger receiving the host's frame changes, and a follower's
 * cloned hint hiding with the original. The registry test runs on the UI thread and polls with
 * waitFor, because the managers fill their state from coroutines they launch there.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.ui.LightweightHint
import com.intellij.xdebugger.XDebugProcess
import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebugSessionListener
import com.intellij.xdebugger.frame.XExecutionStack
import com.intellij.xdebugger.frame.XStackFrame
import com.intellij.xdebugger.frame.XSuspendContext
import com.jetbrains.codeWithMe.model.DebuggerSessionModel
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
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
  /**
   * Polls every 10 ms for up to 5 seconds and then asserts the condition, so a timeout fails the
   * test instead of hanging it.
   */
  private suspend fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) delay(10)
    assertTrue(condition())
  }

  @Test
  fun `following a user who follows another retargets, and a guest's model mirrors it and takes its requests`() = runBlocking(Dispatchers.EDT) {
    val project = object : Project {}
    val manager = FollowMeManager.getInstance(project)
    // The host's own user is registered asynchronously when the service starts, so the test waits
    // for it first.
    waitFor { manager.users.containsKey(ClientId.localId) }
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), project)
    val third = ClientId("third")
    manager.registerUser(Lifetime.Eternal, session.clientId, "guest")
    manager.registerUser(Lifetime.Eternal, third, "third")
    // The host follows third, and then the guest follows the host. The registry retargets the
    // guest to third, as the assertion checks.
    manager.registerFollower(ClientId.localId, third)
    manager.registerFollower(session.clientId, ClientId.localId)
    assertTrue(manager.isFollowing(session.clientId, third))

    // Getting the guest's manager starts its mirroring coroutine.
    val model = session.service<GuestFollowMeManager>().model
    // The mirror writes the retargeted lead, third, into the guest's follow. It also lists all
    // three users: host, guest and third.
    waitFor { model.follow.value == RdUserId("third") && model.users.size == 3 }
    // MyListener handles the null and unregisters the guest before the next line runs.
    model.follow.value = null
    assertFalse(manager.followers.containsKey(session.clientId))
  }

  /** A debug session whose current frame the host's user moves. */
  private class Session(override val suspendContext: XSuspendContext) : XDebugSession {
    private val listeners = mutableListOf<XDebugSessionListener>()
    override val sessionName = "Main"
    override var currentStackFrame: XStackFrame? = null

    override fun addSessionListener(listener: XDebugSessionListener) {
      listeners += listener
    }

    fun moveTo(frame: XStackFrame) {
      currentStackFrame = frame
      // Listeners are told only after the frame is set, so they read the new frame.
      listeners.forEach { it.stackFrameChanged() }
    }
  }

  @Test
  fun `a guest's debugger is sent each frame the host moves to`() {
    val lifetime = LifetimeDefinition()
    val guest = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), object : Project {})
    val host = BackendDebuggerHost(guest, lifetime)
    val session = Session(object : XSuspendContext() { override val activeExecutionStack = object : XExecutionStack("main") {} })
    val process = object : XDebugProcess(session) {}
    // Registers the process with the host, which then lists it in processes.
    host.onSessionModelInitialized(DebuggerSessionModel(1, "Main"), process)
    val info = host.processes.single()
    val frames = mutableListOf<Int>()
    // Records each frame index sent to the guest's model.
    info.model.changeFrame.advise(lifetime) { frames += it }

    BackendFollowMeDebuggerSessionListener(host).syncGuestWithHost(info)
    val top = object : XStackFrame() {}
    session.moveTo(top)
    session.moveTo(object : XStackFrame() {})
    session.moveTo(top)
    // Each move sends one index: top is sent as 0 both times, and the other frame as 1.
    assertEquals(listOf(0, 1, 0), frames)
    lifetime.terminate()
  }

  @Test
  fun `the hint cloned for a follower hides with the original`() {
    val original = LightweightHint(JLabel("a"))
    val cloned = LightweightHint(JLabel("a"))
    FollowingEditorHintListener().hintShown(original, cloned)
    // Hiding only the original must also hide the clone, through the listener that hintShown
    // added.
    original.hide()
    assertFalse(cloned.isVisible)
  }
}
