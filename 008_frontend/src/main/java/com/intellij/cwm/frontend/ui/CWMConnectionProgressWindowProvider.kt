/*
 * Supplies a connection progress window: none in unattended mode, otherwise a progress dialog tied
 * to the given coroutine scope.
 */
package com.intellij.cwm.frontend.ui

import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.ConnectionProgressWindowProvider
import kotlinx.coroutines.CoroutineScope

class CWMConnectionProgressWindowProvider : ConnectionProgressWindowProvider {
  override fun createConnectionProgressWindow(isUnattendedMode: Boolean, cs: CoroutineScope): ConnectionProgressWindow? {
    // Unattended mode yields null, so callers of this provider must handle a missing window.
    return if (isUnattendedMode) {
      null
    }
    else {
      CWMConnectionProgressDialog(cs)
    }
  }
}
