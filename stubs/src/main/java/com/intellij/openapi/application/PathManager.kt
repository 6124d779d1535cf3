// Stand-in for the host platform: the IDE's folders; the home is `idea.home.path`, else the working folder.
package com.intellij.openapi.application

object PathManager {
  /** The log folder: `idea.log.path`, else `log` under the home. */
  @JvmStatic fun getLogPath(): String = System.getProperty("idea.log.path") ?: java.io.File(getHomePath(), "log").path

  @JvmStatic fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")
}
