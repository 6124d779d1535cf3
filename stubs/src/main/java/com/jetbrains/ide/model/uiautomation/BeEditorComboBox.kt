// Stand-in for the rd protocol models: an editable combo box (an editor control with a list of values).
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeEditorComboBox(val editor: BeControl) : BeControlWithValidationOnProperty() {
  val values: MutableList<BeControl> = ArrayList()
  val selectedIndex: IProperty<Int> = Property(-1)
}
