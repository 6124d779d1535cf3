/*
 * Sends one session report for a config, passing the current handler, the timeout and the force
 * flag.
 */
package com.jetbrains.thinclient.connection

private class ReportSessionTask(
  private val owner: ClientConfig,
  private val timeoutMillis: Long,
  private val force: Boolean,
) {
  suspend operator fun invoke() {
    ConnectionLauncher2.reportSession(HandlerRegistry.current, owner, timeoutMillis, force)
  }
}
