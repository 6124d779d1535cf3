// Stand-in for the host platform: settings that cannot be applied.
package com.intellij.openapi.options

import com.intellij.openapi.util.text.HtmlChunk

open class ConfigurationException @JvmOverloads constructor(message: String, val title: String = "Cannot Save Settings") : Exception(message) {
  val messageHtml: HtmlChunk get() = HtmlChunk.text(message ?: "")
}
