/*
 * Calling an instance suspends and returns whatever list LsofInfoUtil.getPidsUsingPort gives for
 * the stored port.
 */
package com.jetbrains.rdserver.autosave

import com.jetbrains.rdserver.portForwarding.utils.LsofInfoUtil

internal class PidsUsingPortLambda(private val port: Int) {
  suspend operator fun invoke(): List<Int> {
    return LsofInfoUtil.getPidsUsingPort(port)
  }
}
