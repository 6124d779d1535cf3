/*
 * Holds two tests. The first checks that the application's UI DSL renderer provider returns a
 * BeUIDslListRowRenderer only when called under an explicit remote client id, and that this
 * renderer takes its row text from the content lambda. The second checks that
 * TerminalWidgetConverter holds back output until clientReady is called, then passes all output to
 * the widget model in the order it was produced.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.ApplicationManager
import com.intellij.ui.dsl.listCellRenderer.impl.DefaultUiDslRendererProvider
import com.jetbrains.rdserver.ui.converters.custom.BeUIDslListRowRenderer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlinx.coroutines.cancel

class RendererProviderTest {
  @Test
  fun `list rows are rendered for a remote client as its models, for the host as usual`() {
    val provider = ApplicationManager.getApplication().getService(DefaultUiDslRendererProvider::class.java)!!
    val content: (com.intellij.ui.dsl.listCellRenderer.LcrRow<Int>) -> Unit = { it.text("item " + it.value) }
    // With no explicit client id the provider takes the host path, which gives some other
    // renderer.
    assertFalse(provider.getLcrRenderer(content) is BeUIDslListRowRenderer)
    val remote = ClientId.withExplicitClientId(ClientId("guest")) { provider.getLcrRenderer(content) }
    assertTrue(remote is BeUIDslListRowRenderer)
    // textOf(7) runs the content lambda with value 7, giving "item " + 7 = "item 7".
    assertEquals("item 7", (remote as BeUIDslListRowRenderer<Int>).textOf(7))
  }
}

class TerminalWidgetTest {
  @Test
  fun `terminal output reaches the client's widget once the client is ready, in order`() {
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
    val converter = TerminalWidgetConverter(scope)
    val received = java.util.concurrent.LinkedBlockingQueue<String>()
    // The fresh LifetimeDefinition is never terminated, so every output text lands in the queue.
    converter.widgetModel.output.advise(com.jetbrains.rd.util.lifetime.LifetimeDefinition()) { received.add(it.text) }
    converter.output("$ ls")
    // Gives the scope's coroutines 200 ms to deliver, so the empty queue afterwards shows that the
    // output sent before clientReady was held.
    Thread.sleep(200)
    assertTrue(received.isEmpty())
    converter.clientReady()
    converter.output("a.txt")
    // The held "$ ls" must arrive before "a.txt", which was produced after clientReady.
    assertEquals("$ ls", received.poll(5, java.util.concurrent.TimeUnit.SECONDS))
    assertEquals("a.txt", received.poll(5, java.util.concurrent.TimeUnit.SECONDS))
    // Stops the converter's coroutines on the shared scope.
    scope.cancel()
  }
}
