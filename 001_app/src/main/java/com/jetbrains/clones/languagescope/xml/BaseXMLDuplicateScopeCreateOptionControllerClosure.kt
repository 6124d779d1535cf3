package com.jetbrains.clones.languagescope.xml

import com.intellij.ui.dsl.builder.MutableProperty
import com.jetbrains.clones.configuration.DuplicateInspectionConfiguration

/** The "minSize" option of the option pane, read from and written to the inspection's state. */
class BaseXMLDuplicateScopeCreateOptionControllerClosure(private val state: DuplicateInspectionConfiguration) : MutableProperty<Int> {
  override fun get(): Int = state.minSize

  /**
   * Stores the value as given into the state object, which get reads back.
   */
  override fun set(value: Int) {
    state.minSize = value
  }
}
