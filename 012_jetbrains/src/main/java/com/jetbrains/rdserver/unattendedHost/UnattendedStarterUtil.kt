/*
 * Start-up helpers of the unattended host: start logs the endpoint and arguments, then registers
 * the UI diagnostics service; the strip helper removes the host's own arguments.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rdserver.ports.Endpoint

object UnattendedStarterUtil {
  private val logger = logger<UnattendedStarterUtil>()

  // Remote development arguments are the host's own ("--remote-dev-…"); the delegate starter never sees them.
  private const val REMOTE_DEV_ARGUMENT_PREFIX = "--remote-dev-"

  fun premain() {
    logger.info("Preparing the unattended host")
  }

  fun start(endpoint: Endpoint, args: List<String>) {
    logger.info("Starting the unattended host on $endpoint with $args")
    UnattendedHostUiDiagnosticsService.getInstance().register()
  }

  /**
   * Order is kept: [test-delegate, a, --remote-dev-port=7, b] becomes [test-delegate, a, b].
   * Matching is by case-sensitive prefix only.
   */
  fun stripRemoteDevArguments(args: List<String>): List<String> = args.filterNot { it.startsWith(REMOTE_DEV_ARGUMENT_PREFIX) }
}
