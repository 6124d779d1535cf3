/*
 * Converts a text widget to its protocol model with BackendStatusBarHost and checks that the
 * model's text and tooltip follow the widget. A later null text reaches the model as an empty
 * string, and by then the widget model's updated signal has fired twice. The model is filled
 * asynchronously on the given scope, so the checks poll.
 */
package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.TextWidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.TextWidgetPresentationModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import java.util.concurrent.atomic.AtomicInteger

class StatusBarTest {
  @Test
  fun `a text widget's text and tooltip reach the client`() {
    val text = MutableStateFlow<String?>("UTF-8")
    val widget = object : TextWidgetPresentation {
      // Returns the flow itself, so later assignments to text reach the model.
      override fun text() = text
      override suspend fun getTooltipText() = "File encoding"
    }
    val widgetModel = PredefinedWidgetModel("encoding")
    val updates = AtomicInteger()
    // Counts each firing of the widget model's updated signal.
    widgetModel.updated.advise(LifetimeDefinition()) { updates.incrementAndGet() }
    val scope = CoroutineScope(Dispatchers.Default)
    val model = BackendStatusBarHost(scope).toProtocol(widget, widgetModel) as TextWidgetPresentationModel
    waitFor { model.text.value == "UTF-8" && model.tooltip.value == "File encoding" }
    text.value = null
    // Null text shows as ""; the count must have reached 2 by the time it does.
    waitFor { model.text.value == "" && updates.get() == 2 }
    scope.cancel()
  }

  /**
   * Polls every 10 ms for up to 5 seconds, then asserts the condition once more, so a timeout
   * fails the test.
   */
  private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    assertEquals(true, condition())
  }
}
