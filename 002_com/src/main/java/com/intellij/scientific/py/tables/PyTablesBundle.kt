package com.intellij.scientific.py.tables

import com.intellij.DynamicBundle

/** The messages of the Python tables, from messages/PyTablesBundle.properties. */
object PyTablesBundle : DynamicBundle(PyTablesBundle::class.java, "messages.PyTablesBundle") {
  /**
   * Static, so Java callers can call PyTablesBundle.message directly.
   */
  @JvmStatic
  fun message(key: String, vararg params: Any): String = getMessage(key, *params)
}
