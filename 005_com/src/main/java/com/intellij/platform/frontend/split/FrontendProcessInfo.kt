package com.intellij.platform.frontend.split

import com.intellij.platform.frontend.split.connection.ConnectionInfoProvider

/** What this frontend process is: the controller of its backend, or a guest. */
object FrontendProcessInfo {
  @JvmStatic fun isController(): Boolean = ConnectionInfoProvider.isControllerMode

  /**
   * Always the exact opposite of isController; there is no third kind.
   */
  @JvmStatic fun isGuest(): Boolean = !isController()
}
