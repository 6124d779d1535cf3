/*
 * Checks how BuildHost forwards build events to the client signal. Nothing is forwarded before
 * bindWithModel. A start event carries the id of the build view's console, registered with the run
 * content host. Later events carry no console id, and ending the lifetime drops the console's
 * registration.
 */
package com.jetbrains.rdserver.build

import com.intellij.build.AbstractViewManager
import com.intellij.build.BuildView
import com.intellij.build.events.BuildEvent
import com.intellij.build.events.StartBuildEvent
import com.intellij.codeWithMe.ClientId
import com.intellij.execution.ui.ExecutionConsole
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.BuildEventModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AsyncSignal
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.execution.configurations.BackendRunContentHost
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BuildHostTest {
  @Test
  fun `build events reach the client, a start one with the build's console bound`() {
    val lifetime = LifetimeDefinition()
    val session = RemoteProjectSessionImpl(RemoteAppSessionImpl(ClientId("guest"), Protocol()), object : Project {})
    val console = object : ExecutionConsole {}
    // Registers view "b1", whose console the start event must point to.
    val views = AbstractViewManager().apply { addBuildView("b1", BuildView(console)) }
    val signal = AsyncSignal<BuildEventModel>()
    val received = LinkedBlockingQueue<BuildEventModel>()
    // The signal is async, so events are collected in a blocking queue and awaited with a timeout.
    signal.advise(lifetime) { received.add(it) }
    val host = BuildHost(session, views, signal, lifetime)
    // Sent before binding, this event must not reach the client, so the first polled event is the
    // start one.
    host.onEvent("b1", object : BuildEvent { override val message = "ignored before binding" })
    host.bindWithModel()
    host.onEvent("b1", object : StartBuildEvent { override val message = "started" })
    host.onEvent("b1", object : BuildEvent { override val message = "compiling" })

    // poll gives null after 5 seconds without an event, and !! turns that into a test failure.
    val start = received.poll(5, TimeUnit.SECONDS)!!
    assertEquals("started", start.message)
    assertSame(console, BackendRunContentHost.getConsole(start.consoleId!!))
    val next = received.poll(5, TimeUnit.SECONDS)!!
    assertEquals("compiling", next.message)
    // Only the start event gets a console id.
    assertNull(next.consoleId)
    lifetime.terminate()
    // After termination, the console id no longer resolves.
    assertNull(BackendRunContentHost.getConsole(start.consoleId!!))
  }
}
