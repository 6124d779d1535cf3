package com.jetbrains.clones.languagescope.xml

import com.intellij.ui.dsl.builder.MutableProperty

/** The check box of the index option that anonymizes names. */
class XMLDuplicateConfigurableCreateComponentClosure1x1x1x1(private val configuration: XmlIndexConfiguration) : MutableProperty<Boolean> {
  override fun get(): Boolean = configuration.anonymizeNames

  /**
   * Writes the index configuration at once; get reads its current value.
   */
  override fun set(value: Boolean) {
    configuration.anonymizeNames = value
  }
}
