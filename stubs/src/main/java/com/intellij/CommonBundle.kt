// Stand-in for the host platform: the common UI texts bundle; without the host's resource files a key stands for its text.
package com.intellij

object CommonBundle {
  /**
   * Params are ignored here; the platform looks the key up and formats it.
   */
  @JvmStatic fun message(key: String, vararg params: Any?): String = key

  @JvmStatic fun getCancelButtonText(): String = "Cancel"
}
