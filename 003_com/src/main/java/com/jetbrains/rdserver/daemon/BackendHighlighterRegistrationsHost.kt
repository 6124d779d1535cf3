package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterProperties

/** The highlighters the client draws for the host, and how. */
object BackendHighlighterRegistrationsHost {
  private const val DEFAULT_LAYER = 5000

  /**
   * Every key gets the same default layer, 5000.
   */
  fun createDefaultProperties(key: TextAttributesKey): HighlighterProperties = HighlighterProperties(DEFAULT_LAYER)
}

/** The key as the client knows it: its name. */
fun TextAttributesKey.toModel(): String = externalName
