package com.jetbrains.thinclient.comms

import kotlinx.coroutines.CoroutineScope

/** Creates the connection progress window; null where none is shown (unattended mode). */
interface ConnectionProgressWindowProvider {
  /**
   * Callers must handle null, which means there is no window to show or cancel.
   */
  fun createConnectionProgressWindow(isUnattendedMode: Boolean, cs: CoroutineScope): ConnectionProgressWindow?
}
