package com.intellij.scientific.tables

import com.intellij.DynamicBundle

/** The messages of the data-frame tables, from messages/DSTableBundle.properties. */
object DSTableBundle : DynamicBundle(DSTableBundle::class.java, "messages.DSTableBundle") {
  /**
   * Static, so Java callers can call DSTableBundle.message directly.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
