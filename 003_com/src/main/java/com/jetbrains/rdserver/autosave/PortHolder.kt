/*
 * Exposes a port number through one read-only property.
 */
package com.jetbrains.rdserver.autosave

interface PortHolder {
  val port: Int
}
