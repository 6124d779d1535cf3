// Stand-in for the host platform: the registry: keys with values, from system properties.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic fun `is`(key: String): Boolean = System.getProperty(key).toBoolean()
}
