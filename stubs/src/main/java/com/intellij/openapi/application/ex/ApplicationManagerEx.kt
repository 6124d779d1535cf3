// Stand-in for the host platform: more about the running application (the stand-in runs no integration tests).
package com.intellij.openapi.application.ex

object ApplicationManagerEx {
  @JvmStatic fun isInIntegrationTest(): Boolean = false
}
