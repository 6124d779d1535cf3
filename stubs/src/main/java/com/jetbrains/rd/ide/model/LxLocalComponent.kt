// Stand-in for the rd protocol models (Lux): a component that the client shows natively inside a Lux panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdOptionalProperty

abstract class LxLocalComponent(val location: String = "LxLocalComponent") {
  val bounds: RdOptionalProperty<LxRectangle> = RdOptionalProperty()
  val visible: RdOptionalProperty<Boolean> = RdOptionalProperty()
}
