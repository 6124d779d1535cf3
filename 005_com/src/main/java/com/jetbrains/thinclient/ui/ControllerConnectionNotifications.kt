package com.jetbrains.thinclient.ui

import com.intellij.openapi.ui.Messages
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** The dialogs that end a controller's link connection; [onClose] runs once the dialog is closed. */
object ControllerConnectionNotifications {
  /**
   * The error dialog is modal, so onClose runs only after the user has dismissed it.
   */
  fun showOtherControllerConnectedDialog(onClose: () -> Unit) {
    Messages.showErrorDialog(PlatformFrontendSplitBundle.message("other.controller.connected.message"),
                             PlatformFrontendSplitBundle.message("other.controller.connected.title"))
    onClose()
  }

  /**
   * Same order as above: the dialog is closed first, then onClose runs.
   */
  fun showRemoteDevErrorDialog(message: String, onClose: () -> Unit) {
    Messages.showErrorDialog(message, PlatformFrontendSplitBundle.message("remote.dev.error.title"))
    onClose()
  }
}
