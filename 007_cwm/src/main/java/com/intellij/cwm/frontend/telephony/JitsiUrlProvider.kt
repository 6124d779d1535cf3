package com.intellij.cwm.frontend.telephony

import com.intellij.openapi.components.service

/** The URL of the call server a guest's calls go to (an application service). */
interface JitsiUrlProvider {
  /**
   * Null while no call server URL is set; read on each call.
   */
  fun getJitsiUrl(): String?

  companion object {
    @JvmStatic fun getInstance(): JitsiUrlProvider = service()
  }
}
