// Stand-in for the host platform: the usage statistics of shared sessions; the stand-in sends none and writes each event to the log.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger

/**
 * Each method writes one info line made from all of its arguments, under a logger named after the
 * outer object's class rather than the nested logger.
 */
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val log = Logger.getInstance(CodeWithMeLifecycleUsagesCollector::class.java)

    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, userCount: Int, permissions: Any?, transportType: Any, isRemoteDevHost: Boolean) =
      log.info("guest connected: $sessionId ${clientId.value} users=$userCount permissions=$permissions transport=$transportType remoteDev=$isRemoteDevHost")

    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guestCount: Int, durationInMinutes: Int) =
      log.info("guest disconnected: $sessionId ${clientId.value} guests=$guestCount minutes=$durationInMinutes")

    fun onConnectionFailed(statisticsId: String, pingDirect: Int, pingUiThread: Int) =
      log.info("connection failed: $statisticsId ping=$pingDirect/$pingUiThread")

    fun onReconnectionSucceeded(lifecycleId: String, isClient: Boolean, statisticsId: String, pingDirect: Int, pingUiThread: Int,
                                durationMs: Long, transportType: String, linkFlowType: String?) =
      log.info("reconnected: $lifecycleId client=$isClient $statisticsId ping=$pingDirect/$pingUiThread in ${durationMs}ms $transportType $linkFlowType")

    fun onReconnectionFailed(lifecycleId: String, isClient: Boolean, statisticsId: String, pingDirect: Int, pingUiThread: Int) =
      log.info("reconnection failed: $lifecycleId client=$isClient $statisticsId ping=$pingDirect/$pingUiThread")
  }
}
