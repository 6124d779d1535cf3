// Stand-in for the rd protocol models (Lux): the draw operations the host sends for a panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class LxGraphics {
  val operations: Signal<LxDrawOperation> = Signal()
}
