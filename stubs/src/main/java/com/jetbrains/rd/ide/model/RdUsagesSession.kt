// Stand-in for the rd protocol models: a search of usages the client shows.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

open class RdUsagesSession {
  class Usages {
    val items: MutableList<RdUsageBase> = java.util.concurrent.CopyOnWriteArrayList()
  }

  val isSearchComplete: Property<Boolean> = Property(false)
  val usages: Usages = Usages()
}
