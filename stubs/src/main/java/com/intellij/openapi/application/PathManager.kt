// Stand-in for the host platform: the IDE's folders; the home is `idea.home.path`, else the working folder.
package com.intellij.openapi.application

object PathManager {
  /** The log folder: `idea.log.path`, else `log` under the home. */
  @JvmStatic fun getLogPath(): String = System.getProperty("idea.log.path") ?: java.io.File(getHomePath(), "log").path

  @JvmStatic fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")

  @JvmStatic fun getLogDir(): java.nio.file.Path = java.nio.file.Path.of(getLogPath())

  /** The settings folder: `idea.config.path`, else `config` under the home. */
  @JvmStatic fun getConfigPath(): String = System.getProperty("idea.config.path") ?: java.io.File(getHomePath(), "config").path

  /** The configuration folder the IDE started with. */
  @JvmStatic fun getOriginalConfigDir(): java.nio.file.Path = java.nio.file.Path.of(getConfigPath())

  @JvmStatic fun getOptionsDir(): java.nio.file.Path = java.nio.file.Path.of(getConfigPath(), "options")
}
