// Stand-in for the rd protocol models: a popup shown on the client, and the item the client chose in it.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class BePopup(val title: String?) {
  val itemChosen: Signal<Int> = Signal()
}
