// Stand-in for the host platform: how the IDE was started; a remote-development host when `idea.remote.dev.host` is true.
package com.intellij.idea

object AppMode {
  @JvmStatic fun isRemoteDevHost(): Boolean = System.getProperty("idea.remote.dev.host").toBoolean()
}
