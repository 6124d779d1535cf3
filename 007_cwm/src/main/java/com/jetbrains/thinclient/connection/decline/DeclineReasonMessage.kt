package com.jetbrains.thinclient.connection.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.jetbrains.thinclient.PlatformFrontendSplitBundle

/** The text a guest is shown when the host declined its connection for [reason]. */
class DeclineReasonMessage(private val reason: ConnectionDeclineReason) {
  /**
   * The key comes from the constant's name, so renaming a reason changes its message key.
   */
  fun text(): String = PlatformFrontendSplitBundle.message("connection.declined.${reason.name}")
}
