// Stand-in for the rd protocol models: one settings dialog of a client: its pages and groups, and its buttons.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

class RemoteSettingsSession(val configurablesInfos: List<ConfigurableInfo>, val groupInfos: List<ConfigurableGroupInfo>) {
  val canBeDisposed: Property<Boolean> = Property(false)
  val plannedToDispose: Property<Boolean> = Property(false)
  val apply: Signal<Unit> = Signal()
  val cancel: Signal<Unit> = Signal()
  val configurablesModels: ViewableMap<String, ConfigurableModel> = ViewableMap()
}
