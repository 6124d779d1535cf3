// Stand-in for the host platform: the IDE's folders; the home is `idea.home.path`, else the working folder.
package com.intellij.openapi.application

object PathManager {
  @JvmStatic fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")
}
