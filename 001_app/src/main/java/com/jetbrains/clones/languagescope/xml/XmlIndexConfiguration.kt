/*
 * Holds the index settings for one language: window size, three anonymize flags read by the XML
 * scope, and an enabled switch, all under a key built from the language name.
 */
package com.jetbrains.clones.languagescope.xml

import com.jetbrains.clones.configuration.BooleanProperty
import com.jetbrains.clones.configuration.DuplicateIndexConfiguration
import com.jetbrains.clones.configuration.IntProperty
import com.jetbrains.clones.configuration.PersistentIdeaSettings

class XmlIndexConfiguration(val language: String) :
  PersistentIdeaSettings("duplicate.index.options.$language"),
  DuplicateIndexConfiguration {
  override var windowSize by IntProperty(5)

  var anonymizeAttributes by BooleanProperty(false)
  var anonymizeNames by BooleanProperty(false)
  var anonymizeText by BooleanProperty(false)

  /**
   * Kept private and exposed through isEnabled. It defaults to off, as every anonymize flag does.
   */
  private var enabledLanguage by BooleanProperty(false)
  override var isEnabled: Boolean
    get() = enabledLanguage
    set(value) {
      enabledLanguage = value
    }
}
