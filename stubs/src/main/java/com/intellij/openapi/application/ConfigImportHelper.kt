// Stand-in for the host platform: imports the settings of a previous installation at the first start (the stand-in imports none).
package com.intellij.openapi.application

object ConfigImportHelper {
  @JvmStatic fun isConfigImported(): Boolean = false
}
