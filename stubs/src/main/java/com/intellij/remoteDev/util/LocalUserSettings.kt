// Stand-in for the host platform: the local user's settings for remote development; nothing reads the name here.
package com.intellij.remoteDev.util

object LocalUserSettings {
  fun setUserName(userName: String) {}
}
