/*
 * Builds response listeners that show connection progress in the given dialog, wrapping each
 * dialog in a new ProgressDialogListener.
 */
package com.intellij.cwm.connection.impl

import com.intellij.cwm.connection.ResponseListener
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.openapi.diagnostic.Logger

internal object ConnectionProgressFactory {
  /**
   * Logs under the ConnectionHandler class category, not this object's.
   */
  internal val logger: Logger = Logger.getInstance(ConnectionHandler::class.java)

  private fun newListener(connectionDialog: CWMConnectionProgressDialog): ResponseListener = ProgressDialogListener(connectionDialog)

  /**
   * Creates a fresh listener on every call; nothing is cached.
   */
  fun createListener(dialog: CWMConnectionProgressDialog): ResponseListener = newListener(dialog)
}
