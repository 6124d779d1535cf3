// Stand-in for the rd protocol models: a project-view pane of the backend as the client shows it.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.reactive.Signal
import java.util.Collections

class RdProjectViewPaneModel(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val popupActionGroup: String,
  val dndEnabled: Boolean,
) {
  /** The children the backend sent, by parent id (null: the root). */
  val children: MutableMap<Int?, List<RdProjectViewNode>> = Collections.synchronizedMap(HashMap())
  val navigate: Signal<RdProjectViewNavigation> = Signal()
}
