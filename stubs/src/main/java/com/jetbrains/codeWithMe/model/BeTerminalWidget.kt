// Stand-in for the rd protocol models: a terminal shown on the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.Signal

class BeTerminalWidget : BeControl() {
  val output: Signal<BeTerminalWidgetOutput> = Signal()
}
