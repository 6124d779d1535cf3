// Stand-in for the rd protocol models (Lux): a host window's panel on the client: its place, size, visibility, input events, cursor and local components.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdOptionalProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(val location: String = "LxPanel") {
  val position: RdOptionalProperty<LxPoint> = RdOptionalProperty()
  val size: RdOptionalProperty<LxSize> = RdOptionalProperty()
  val preferredSize: RdOptionalProperty<LxSize> = RdOptionalProperty()
  val visible: RdOptionalProperty<Boolean> = RdOptionalProperty()
  val cursor: RdOptionalProperty<LxCursor> = RdOptionalProperty()
  val graphicsConfiguration: RdOptionalProperty<LxGraphicsConfiguration> = RdOptionalProperty()
  val events: Signal<LxEvent> = Signal()
  val unprocessedKeyEvents: Signal<LxKeyEvent> = Signal()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
  val localComponents: ViewableMap<LxLocalComponentId, LxLocalComponent> = ViewableMap()
  val minimumSize: RdOptionalProperty<LxSize> = RdOptionalProperty()
  val maximumSize: RdOptionalProperty<LxSize> = RdOptionalProperty()
  val graphics: LxGraphics = LxGraphics()
  var layoutSource: LuxLayoutSource = LuxLayoutSource.Backend
  /**
   * This stub fixes the id at construction from the identity hash, unlike rd, where a bindable
   * model starts with a null id until identified.
   */
  val rdid: RdId = RdId(System.identityHashCode(this).toLong())
}
