package com.intellij.cwm.connection

import com.intellij.cwm.frontend.CodeWithMeFrontendBundle
import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.thinclient.exit.ExitReason
import com.jetbrains.thinclient.exit.service.ExitService
import com.jetbrains.thinclient.exit.service.requestExit
import com.jetbrains.thinclient.exit.termination.TerminationHandler

class GuestTerminationHandler internal constructor(private val reasonsData: GuestTerminationReasonsData) : TerminationHandler {

  override suspend fun runAfterTermination() {
    when (reasonsData.reason) {
      GuestTerminationReason.FREE_SESSION_EXPIRED -> ExitService.instance.requestExit(ExitReason.FREE_SESSION_ENDED.code())
      GuestTerminationReason.KICK -> ExitService.instance.requestExit(ExitReason.KICKED_BY_HOST.code())
      GuestTerminationReason.HOST_EXITED -> ExitService.instance.exit(ExitReason.HOST_SESSION_ENDED.code(), getMessage())
      GuestTerminationReason.HOST_EXIT -> ExitService.instance.exit(ExitReason.HOST_EXIT.code(), getMessage())
      GuestTerminationReason.JB_CLIENT_ERROR, GuestTerminationReason.GW_CLIENT_ERROR -> ExitService.instance.exit(ExitReason.UNEXPECTED_ERROR.code(), getMessage())
    }
  }

  // Falls back to the bundle text when the termination data carries no message.
  override fun getMessage(): String {
    return reasonsData.message ?: CodeWithMeFrontendBundle.message("")
  }
}
