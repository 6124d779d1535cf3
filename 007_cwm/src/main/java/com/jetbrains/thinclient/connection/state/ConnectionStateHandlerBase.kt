package com.jetbrains.thinclient.connection.state

import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.state.ConnectionStateHandler
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionExitCode
import com.jetbrains.thinclient.connection.SessionState
import com.jetbrains.thinclient.exit.service.ExitService
import kotlinx.coroutines.CoroutineScope

/**
 * The guest's side of the connection state machine (part 004's [ConnectionStateHandler]): a state passed to
 * [processConnectionState] goes through the transition check, then to [handleConnectionState].
 */
abstract class ConnectionStateHandlerBase(scope: CoroutineScope) : ConnectionStateHandler(scope) {
  override val tag: String
    get() = javaClass.simpleName

  abstract suspend fun handleConnectionState(state: ConnectionStateKind)

  override suspend fun handleState(state: ConnectionStateKind) = handleConnectionState(state)

  /**
   * Goes through [emitState], so the state is checked as a transition instead of being handled
   * directly.
   */
  suspend fun processConnectionState(state: ConnectionStateKind) = emitState(state)

  /**
   * A disconnect becomes a Terminated state and takes the same transition check as any other
   * state.
   */
  override suspend fun disconnect(exitCode: Int, message: String?) = processConnectionState(ConnectionStateKind.Terminated(exitCode, message))

  /**
   * Codes outside the enum map to INTERNAL_ERROR.
   */
  fun toConnectionCode(exitCode: Int): ConnectionExitCode = ConnectionExitCode.fromExitCode(exitCode)

  /** Tells the user how the session ended (when there is a message), then runs [onClose]. */
  open fun showConnectionDialogOf(state: SessionState, message: String?, onClose: () -> Unit) {
    // The error dialog is modal, so [onClose] runs only after the user closes it.
    if (message != null) Messages.showErrorDialog(message, state.toString())
    onClose()
  }

  /** The connection is over and its dialog closed: the client exits with [exitCode]. */
  protected open fun onConnectionClosed(exitCode: Int) = ExitService.instance.exit(exitCode, null)

  /**
   * Public way in to [onConnectionClosed], which subclasses may override.
   */
  fun notifyCode(exitCode: Int) = onConnectionClosed(exitCode)
}
