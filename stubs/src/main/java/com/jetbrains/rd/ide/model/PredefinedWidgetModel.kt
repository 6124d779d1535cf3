// Stand-in for the rd protocol models: a status-bar widget of the client; [updated] fires on each change.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class PredefinedWidgetModel(val id: String) {
  val updated: Signal<Unit> = Signal()
}
