// Stand-in for the host platform: BeDSL decorators (borders, margins, sizes) and the combo box and splitter builders.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeBorder
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * This stub returns the control unchanged and drops the border, which BeDSL applies.
 */
infix fun <T : BeControl> T.withBorder(border: BeBorder): T = this

infix fun <T : BeControl> T.withMargin(margin: BeMargin): T = this

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = this

fun <T : BeControl> T.withMaxSize(width: Int, height: Int): T = this

fun <T : BeControl> T.withMinSize(width: Int, height: Int): T = this

fun splitter(first: BeControl, second: BeControl, isVertical: Boolean, proportion: Float): BeControl = BeGrid(listOf(first, second))

/** A combo box of [values]; an item the front end selects is handed to [onBackendSelectedItemChanged]. */
fun combobox(
  lifetime: Lifetime,
  values: List<BeControl>,
  selectedItem: BeControl,
  coerceBy: String,
  onBackendSelectedItemChanged: (BeControl) -> Unit,
  onBackendSelectedItemProvided: (BeControl) -> BeControl,
): BeComboBox = BeComboBox(values, onBackendSelectedItemProvided(selectedItem)).apply {
  this.selectedItem.change.advise(lifetime) { onBackendSelectedItemChanged(it) }
}
