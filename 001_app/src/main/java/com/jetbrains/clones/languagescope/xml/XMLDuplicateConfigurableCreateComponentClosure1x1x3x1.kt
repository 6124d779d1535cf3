package com.jetbrains.clones.languagescope.xml

import com.intellij.ui.dsl.builder.MutableProperty

/** The check box of the index option that anonymizes text. */
class XMLDuplicateConfigurableCreateComponentClosure1x1x3x1(private val configuration: XmlIndexConfiguration) : MutableProperty<Boolean> {
  override fun get(): Boolean = configuration.anonymizeText

  /**
   * Writes the index configuration at once; get reads its current value.
   */
  override fun set(value: Boolean) {
    configuration.anonymizeText = value
  }
}
