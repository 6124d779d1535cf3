/*
 * Running it only calls bindWithModel on the host.
 */
package com.jetbrains.rdserver.codeInsight

internal class BackendCtrlClickHostLaunch(
  private val host: BackendCtrlClickHost
) {
  fun run() {
    host.bindWithModel()
  }

}
