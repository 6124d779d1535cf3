/*
 * Implements PortHolder by storing the port, so equality and hashing compare that port.
 */
package com.jetbrains.rdserver.autosave

data class PortValue(
  override val port: Int
) : PortHolder
