// Stand-in for the host platform: the IDE's AWT toolkit, with its keyboard focus peer.
package com.intellij.platform.impl.toolkit

class IdeToolkit {
  val keyboardFocusManagerPeer: IdeKeyboardFocusManagerPeer = IdeKeyboardFocusManagerPeer()

  companion object {
    val instance: IdeToolkit = IdeToolkit()
  }
}
