// Stand-in for the rd protocol models: which document each client has active.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class CwmActiveClientsModel {
  /** Client id value to the id of the document it is in. */
  val activeClients: ViewableMap<String, Int> = ViewableMap()
}

val Solution.cwmActiveClientsModel: CwmActiveClientsModel get() = activeClientsModel
