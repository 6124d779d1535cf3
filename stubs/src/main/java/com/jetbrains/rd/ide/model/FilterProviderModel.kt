// Stand-in for the rd protocol models: console filtering the client asks of the host.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal

class FilterContext(val text: String, val filterKind: FilterKind)

class NavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)

class FilterProviderModel {
  /** A call answered by the handler the host sets, given the call's lifetime (no client calls it here, so none is kept). */
  class Endpoint<TReq, TRes> {
    fun set(handler: (Lifetime, TReq) -> RdTask<TRes>) {}
  }

  val navigate: Signal<NavigateContext> = Signal()
  val applyFilter: Endpoint<FilterContext, List<FilterHighlighterModelBase>> = Endpoint()
}

val Solution.filterProviderModel: FilterProviderModel get() = filterProvider
