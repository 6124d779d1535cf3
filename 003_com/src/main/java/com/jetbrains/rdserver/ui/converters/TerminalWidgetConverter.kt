package com.jetbrains.rdserver.ui.converters

import com.jetbrains.codeWithMe.model.BeTerminalWidget
import com.jetbrains.codeWithMe.model.BeTerminalWidgetOutput
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Shows a host terminal on the client: its output goes to the widget model once the client is ready for it. */
class TerminalWidgetConverter(private val scope: CoroutineScope) {
  val widgetModel: BeTerminalWidget = BeTerminalWidget()
  private val clientReady = CompletableDeferred<Unit>()
  /**
   * Keeps the latest 1024 outputs for a collector that starts later; older ones beyond that are
   * dropped.
   */
  private val outputFlow = MutableSharedFlow<BeTerminalWidgetOutput>(replay = 1024)

  init {
    scope.launch { TerminalWidgetConverterCreateOutputFlowClosure(outputFlow, clientReady, widgetModel)(this) }
  }

  fun output(text: String) {
    // tryEmit does not suspend, so output can be sent from code that is not a coroutine.
    outputFlow.tryEmit(BeTerminalWidgetOutput(text))
  }

  fun clientReady() {
    // Only the first call counts; completing again has no effect.
    clientReady.complete(Unit)
  }
}
