// Stand-in for the host platform: network helpers.
package com.intellij.util.io

import java.net.ConnectException
import java.net.UnknownHostException

object NetUtils {
  /** A hint for the user when a connection failed for a reason the network settings can mend, else null. */
  fun getNetworkErrorSolutionMessage(error: Throwable, isProxyUsed: Boolean): String? = when (error) {
    is UnknownHostException -> if (isProxyUsed) "Check the proxy settings." else "Check the host name and the network connection."
    is ConnectException -> if (isProxyUsed) "Check the proxy settings." else "Check that the server runs and that no firewall blocks it."
    else -> null
  }
}
