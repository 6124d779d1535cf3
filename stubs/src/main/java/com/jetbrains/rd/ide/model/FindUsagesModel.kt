// Stand-in for the rd protocol models: the searches of usages a client shows, by id.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.ViewableMap

class FindUsagesModel {
  val sessions: ViewableMap<Int, RdUsagesSession> = ViewableMap()
}
