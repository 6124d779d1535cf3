package com.intellij.platform.lsp.api

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * The messages of the LSP support, from `messages/LspBundle.properties`.
 */
object LspBundle {
  /**
   * Loaded on the first message call, so a missing bundle fails there and not when the object is
   * loaded.
   */
  private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle("messages.LspBundle") }

  @JvmStatic
  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
