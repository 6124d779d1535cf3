// Stand-in for the rd protocol models: a combo box of controls whose selection a front end changes.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeComboBox(values: List<BeControl>, selectedItem: BeControl) : BeControlWithValidationOnProperty() {
  val values: MutableList<BeControl> = ArrayList(values)
  val selectedItem: IProperty<BeControl> = Property(selectedItem)
}
