/*
 * Turns the reason a guest session was terminated into an exit of the client: runAfterTermination
 * picks an exit code for each reason, and the message property supplies the text for the exits
 * that show one.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.exit.ExitReason
import com.jetbrains.thinclient.exit.service.ExitService
import com.jetbrains.thinclient.exit.service.requestExit
import com.jetbrains.thinclient.session.messages.TerminationAction

class GuestTerminationHandler internal constructor(private val reasonsData: GuestTerminationReasonsData) : TerminationAction {

  override suspend fun runAfterTermination() {
    when (reasonsData.reason) {
      // Expiry and kick go through requestExit with only a code, while the remaining branches call
      // exit directly and also pass message.
      GuestTerminationReason.FREE_SESSION_EXPIRED -> ExitService.instance.requestExit(ExitReason.FREE_SESSION_ENDED.code())
      GuestTerminationReason.KICK -> ExitService.instance.requestExit(ExitReason.KICKED_BY_HOST.code())
      GuestTerminationReason.HOST_EXITED -> ExitService.instance.exit(ExitReason.HOST_SESSION_ENDED.code(), message)
      GuestTerminationReason.HOST_EXIT -> ExitService.instance.exit(ExitReason.HOST_EXIT.code(), message)
      // Both client error reasons share the same unexpected-error exit code.
      GuestTerminationReason.JB_CLIENT_ERROR, GuestTerminationReason.GW_CLIENT_ERROR -> ExitService.instance.exit(ExitReason.UNEXPECTED_ERROR.code(), message)
    }
  }

  // Falls back to the bundle text when the termination data carries no message.
  override val message: String
    get() = reasonsData.message ?: CodeWithMeFrontendBundle.message("")
}
