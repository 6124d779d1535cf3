/*
 * A suspend function object that shows a PIN in the connection progress dialog, one decimal number
 * per byte.
 */
package com.intellij.cwm.frontend.ui

import kotlinx.coroutines.CoroutineScope

internal class CWMConnectionProgressDialogGetPinHandlerHandlePinClosure1x1(
  private val dialog: CWMConnectionProgressDialog,
  private val pin: ByteArray,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Bytes print as signed values: 1, -2, 30 give "1 -2 30".
    dialog.setFingerprintString(pin.joinToString(" ") { byte ->
      byte.toString()
    })
  }
}
