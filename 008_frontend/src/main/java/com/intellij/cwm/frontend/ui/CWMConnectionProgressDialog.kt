package com.intellij.cwm.frontend.ui

import com.intellij.cwm.userinfo.UserInfo
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The guest's connection progress window: who is on each side of the connection, and the fingerprint of the host's PIN for the
 * user to compare. [cs] runs its updates; the window ends when [cancel] is called.
 */
class CWMConnectionProgressDialog(val cs: CoroutineScope) : ConnectionProgressWindow {
  /**
   * Starts false; [cancel] sets it true and nothing sets it back.
   */
  private val cancelled = MutableStateFlow(false)

  @Volatile var isShown: Boolean = false
    private set

  @Volatile var localUser: UserInfo? = null
    private set

  @Volatile var remoteUser: UserInfo? = null
    private set

  @Volatile var fingerprint: String? = null
    private set

  /**
   * A StateFlow, so a late collector still gets the current value at once.
   */
  override val isCancelled: Flow<Boolean> = cancelled.asStateFlow()

  /**
   * Only records that the window was shown.
   */
  override fun show() {
    isShown = true
  }

  fun cancel() {
    cancelled.value = true
  }

  fun consumeUserInfos(local: UserInfo?, remote: UserInfo?) {
    localUser = local
    remoteUser = remote
  }

  fun setFingerprintString(text: String) {
    fingerprint = text
  }

  /** Hands the PIN the host sent on to the window, which shows its fingerprint. */
  fun getPinHandler(): PinHandler = PinHandler { pin -> cs.launch(block = CWMConnectionProgressDialogGetPinHandlerHandlePinClosure1x1(this, pin)) }

  fun interface PinHandler {
    fun handlePin(pin: ByteArray)
  }
}
