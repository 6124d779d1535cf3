// Stand-in for the rd protocol models: a progress bar of the UI-automation model, and its colours.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

enum class BeProgressColor { Green, Yellow, Red }

class BeProgress {
  val color: IProperty<BeProgressColor?> = Property(null)
}
