/*
 * Holds one shared logger whose category is the LogHolder class.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.openapi.diagnostic.Logger

object LogHolder {
  @JvmStatic
  val logger = Logger.getInstance(LogHolder::class.java)
}
