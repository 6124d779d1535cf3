/*
 * Covers the unattended host's background jobs through their visible effects: freeze reporting,
 * export of pooled IDE errors to a client's logger model, colouring of the performance bar, the
 * host look-and-feel's editor scheme, and the delayed exit. Work that finishes on other threads is
 * checked with waitFor, which polls instead of sleeping for a fixed time.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.diagnostic.AbstractMessage
import com.intellij.diagnostic.IdePerformanceListener
import com.intellij.diagnostic.MessagePool
import com.intellij.ide.ui.UITheme
import com.intellij.idea.Main
import com.intellij.openapi.application.ApplicationManager
import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientIdSession
import com.intellij.openapi.editor.colors.EditorColorsScheme
import com.jetbrains.ide.model.loggers.LoggerModel
import com.jetbrains.ide.model.uiautomation.BeProgressColor
import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.unattendedHost.customization.controlCenter.performance.PerformanceControlUtils
import com.jetbrains.rdserver.unattendedHost.logs.BackendMessagePoolExporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

class UnattendedHostJobsTest {
  /**
   * Polls every 10 ms for up to 5 s, then asserts once more, so a condition that never holds fails
   * after about 5 s instead of hanging.
   */
  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    assertTrue(condition())
  }

  @Test
  fun `a UI freeze marks the started host unresponsive until it ends`() {
    // The host is started first so a listener is subscribed to the topic the freeze events below
    // are published on.
    Main.start(listOf("unattended-host-universal", "test-delegate"))
    val publisher = ApplicationManager.getApplication().messageBus.syncPublisher(IdePerformanceListener.TOPIC)
    val unresponsive = UnattendedHostUiDiagnosticsService.getInstance().backendUnresponsive
    // A sync publisher calls the listeners on this thread, so the flag can be read right away
    // without waiting.
    publisher.uiFreezeStarted(Path.of("freeze"))
    assertTrue(unresponsive.value)
    publisher.uiFreezeFinished(10, Path.of("freeze"))
    assertEquals(false, unresponsive.value)
  }

  @Test
  fun `pooled errors reach the client's logger model while its extension lives`() {
    val lifetime = LifetimeDefinition()
    val model = LoggerModel()
    val received = CopyOnWriteArrayList<String>()
    // A thread-safe list, because messages may arrive from another thread while waitFor reads it.
    model.message.advise(lifetime) { received += it }
    BackendMessagePoolExporter.MyLoggerExtListener().extensionCreated(lifetime, ClientIdSession(ClientId("guest")), model)
    // The fatal message must reach the model with its text only, so the exact one-element list is
    // expected.
    MessagePool.getInstance().addIdeFatalMessage(AbstractMessage("first"))
    waitFor { received == listOf("first") }
    lifetime.terminate()
  }

  @Test
  fun `the performance bar is coloured by the metric's status`() {
    val lifetime = LifetimeDefinition()
    // Starting at DANGER makes the first step, NORMAL, a real change; a StateFlow drops a value
    // equal to its current one.
    val status = MutableStateFlow(MetricsStatus.DANGER)
    val progress = PerformanceControlUtils.createProgressRow(lifetime, status)
    for ((next, colour) in listOf(MetricsStatus.NORMAL to BeProgressColor.Green, MetricsStatus.WARNING_RESOURCES_LOW to BeProgressColor.Yellow,
                                  MetricsStatus.WARNING to BeProgressColor.Yellow, MetricsStatus.DANGER to BeProgressColor.Red,
                                  MetricsStatus.DANGER_RESOURCES_CRITICAL to BeProgressColor.Red)) {
      // Clearing the colour first keeps waitFor from passing on the old value: WARNING follows
      // WARNING_RESOURCES_LOW and both are yellow.
      progress.color.set(null)
      status.value = next
      waitFor { progress.color.value == colour }
    }
    lifetime.terminate()
  }

  @Test
  fun `the host look-and-feel takes its editor scheme from the given scheme`() {
    // The anonymous scheme supplies only a name, which is the id the look-and-feel returns.
    val scheme = object : EditorColorsScheme { override val name = "Darcula" }
    assertEquals("Darcula", HostThemeLookAndFeel(UITheme(), scheme).getEditorSchemeId())
    assertNull(HostThemeLookAndFeel(UITheme(), null).getEditorSchemeId())
  }

  @Test
  fun `the application is asked to exit once the delay has passed`() = runBlocking {
    val started = System.nanoTime()
    ExitAfterDelay(50).exitAfterDelay()
    ExitAfterDelayWithArgs(50).exitAfterDelay()
    // The two delays run one after the other, so at least 100 ms, 100,000,000 ns, must have
    // passed.
    assertTrue(System.nanoTime() - started >= 100_000_000)
    assertTrue(ApplicationManager.getApplication().isExitRequested)
  }
}
