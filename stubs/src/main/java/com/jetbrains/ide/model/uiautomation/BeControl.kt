// Stand-in for the rd protocol models: the controls of the UI-automation model (a front end shows them) and their options.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property

open class BeControl {
  val visible: IProperty<ControlVisibility> = Property(ControlVisibility.Visible)
  val enabled: IProperty<Boolean> = Property(true)
  val focusable: IProperty<Boolean> = Property(false)
  val tooltip: IProperty<String?> = Property(null)
  val controlId: IProperty<String> = Property("")
  val dataId: OptProperty<Any> = OptProperty()
}

/** A grid of rows of controls. */
class BeGrid(val children: List<BeControl>) : BeControl()

class BeLink(val text: String, val action: () -> Unit) : BeControl()

class BeCollapsiblePanel(val title: String, val content: BeControl, expanded: Boolean) : BeControl() {
  val isExpanded: IProperty<Boolean> = Property(expanded)
}

enum class BeFontStyle { REGULAR, BOLD, ITALIC, MONOSPACE }

enum class BeScrollbarPolicy { NONE, VERTICAL, HORIZONTAL, BOTH }

enum class BeSizingType { Fit, Fill }

@Suppress("EnumEntryName")
enum class ValidationStates { validationPassed, validationWarning, validationError }
