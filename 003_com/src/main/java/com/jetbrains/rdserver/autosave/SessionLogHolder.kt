/*
 * Holds a shared logger whose category is the ConnectionContext class.
 */
package com.jetbrains.rdserver.autosave

import com.intellij.openapi.diagnostic.Logger

object SessionLogHolder {
  @JvmStatic
  val logger = Logger.getInstance(ConnectionContext::class.java)
}
