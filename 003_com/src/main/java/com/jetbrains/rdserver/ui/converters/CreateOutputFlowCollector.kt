/*
 * Forwards terminal outputs to the widget model's output signal, waiting on a shared deferred
 * first. Once that deferred completes, each later await returns at once.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.codeWithMe.model.BeTerminalWidget
import com.jetbrains.codeWithMe.model.BeTerminalWidgetOutput
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class CreateOutputFlowCollector(
  private val deferred: CompletableDeferred<Unit>,
  private val widgetModel: BeTerminalWidget,
) : FlowCollector<BeTerminalWidgetOutput> {
  override suspend fun emit(value: BeTerminalWidgetOutput) {
    // Hold each output until the widget is ready to receive it
    deferred.await()
    // Outputs are fired in the order they are collected, because the flow calls emit for one value
    // at a time.
    widgetModel.output.fire(value)
  }
}
