// Stand-in for the rd protocol models: a tool window a client shows.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty

class BeToolWindow(val title: BeLabel, val position: BeToolWindowPosition, val sideTool: Boolean, val canCloseContents: Boolean) : BeControl() {
  val state: OptProperty<BeToolWindowState> = OptProperty()
}
