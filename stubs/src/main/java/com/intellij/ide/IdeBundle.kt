// Stand-in for the host platform: the IDE's texts bundle; without the host's resource files a key stands for its text.
package com.intellij.ide

object IdeBundle {
  @JvmStatic fun message(key: String, vararg params: Any?): String = key
}
