// Stand-in for the host platform: the split-mode message bundle; a message is its key (the bundle's texts are not here).
package com.jetbrains.rd.platform.codeWithMe

object PlatformSplitBundle {
  /**
   * The params are dropped here. IntelliJ bundles fill the params into the message text.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
