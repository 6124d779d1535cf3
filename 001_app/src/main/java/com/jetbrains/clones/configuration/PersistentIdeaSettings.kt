package com.jetbrains.clones.configuration

import java.util.concurrent.ConcurrentHashMap

/**
 * Settings kept for the application's lifetime under "[key].<property name>", so two instances with
 * the same key share their values.
 */
open class PersistentIdeaSettings(val key: String) {
  /**
   * Example: key "xml" and property "minSize" store under "xml.minSize".
   */
  internal fun read(name: String): String? = values["$key.$name"]

  internal fun write(name: String, value: String) {
    values["$key.$name"] = value
  }

  private companion object {
    /**
     * Shared by every instance in the process and never cleared.
     */
    val values = ConcurrentHashMap<String, String>()
  }
}
