// Stand-in for the rd protocol models: a balloon shown on the client, where it points, and how the client closed it.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class BeBalloon(val control: BeControl, val settings: BeBalloonSettings) {
  val context: IProperty<BePopupPositionContext?> = Property(null)
  val hideWithResult: Signal<Boolean> = Signal()
  val updateLayout: Signal<Unit> = Signal()
}
