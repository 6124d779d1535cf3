/*
 * Tracks one guest's connection to a shared project and reports when it connects and disconnects,
 * both to a statistics collector and to an event sink taken from the join link data.
 * startGuestSession must run first, because it captures the connection, its descriptor, the
 * session id and the sink that later calls read. It then starts an IO coroutine that resets the
 * start time, logs the connect and sends a connected event. handleDisconnect uses the captured
 * state to work out the duration and reason, then sends and logs the disconnect in a background
 * child coroutine. Message texts come from a string table that the companion object unpacks once
 * and decodes per entry into a cache.
 */
package com.intellij.cwm.lifecycle

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.host.events.clientMoniker
import com.intellij.cwm.host.session.HostSessionManager
import com.intellij.cwm.host.session.links.SessionJoinLinkData
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.join.BackendJoinLinkManager
import com.intellij.cwm.plugin.join.withExponentialRetry
import com.intellij.cwm.plugin.permissions.CwmSharedPermissionManager
import com.intellij.cwm.plugin.permissions.toStatisticsData
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.idea.AppMode
import com.intellij.openapi.application.ex.ApplicationManagerEx
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.util.launchChildBackground
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.core.ClientConnection
import com.intellij.platform.split.connection.core.DisconnectedState
import com.intellij.platform.split.connection.core.client.AuthorizedConnection
import com.intellij.platform.split.connection.core.session.info.ConnectionDescriptor
import com.intellij.cwm.host.events.LifecycleEventSink
import com.jetbrains.codeWithMe.auth.AuthToken
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rdserver.connection.RemoteSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Service that handles guest connection lifecycle events and statistics
 */
class GuestConnectionService(
  internal val session: ClientProjectSession,
  private val scope: CoroutineScope
) : LifetimedService() {
  /**
   * Set by startGuestSession; handleDisconnect dereferences it with !!, so calling
   * handleDisconnect before startGuestSession throws a NullPointerException.
   */
  private var connection: ClientConnection? = null

  /**
   * Descriptor of the connection captured at start; logGuestConnected dereferences it with !!,
   * while disconnectGuest logs an error and sends nothing when it is null.
   */
  var joinSession: ConnectionDescriptor? = null

  /**
   * Session id read at start; when it is still null, handleDisconnect logs an error and returns
   * without reporting.
   */
  private var sessionId: String? = null

  /**
   * Null when the join link data is not a SessionJoinLinkData or any link in the chain is null; in
   * that case both send methods skip sending.
   */
  private var eventSink: LifecycleEventSink? = null

  /**
   * Set at construction, reset by the start coroutine and by setStartTimeMillis; the disconnect
   * duration is measured from it.
   */
  private var startTimeMillis: Long = System.currentTimeMillis()

  fun startGuestSession() {
    // Long.toInt keeps only the low 32 bits of the literal; decodeString combines this key with an
    // id and a seed to pick and unmask a message.
    val stringKey = 127666932294649L.toInt()
    val connectionManager = HostSessionManager.getInstance(session.project).connectionManager
    // Assumes the connection manager is a RemoteSession; any other type throws ClassCastException
    // here, before any state is set.
    val clientEntry = (connectionManager as RemoteSession).clientRegistry.getClient(session.clientId)
    val joinLinkManager = BackendJoinLinkManager.getInstance(session.project)
    sessionId = joinLinkManager.currentSessionId

    // read the connection descriptor from the client's connection
    connection = clientEntry.connectionHolder.connection
    joinSession = connection?.descriptor

    eventSink = (joinLinkManager.joinLinkData as? SessionJoinLinkData)
      ?.sessionProvider
      ?.eventSink
    if (eventSink == null) {
      // A missing sink is reported as an error only outside source runs and integration tests, and
      // startup continues either way.
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(-970571021, -970569815, stringKey))
      }
    }

    // Reporting runs off the caller's thread, so the start time is taken when the coroutine runs
    // rather than when startGuestSession is called.
    scope.launch(Dispatchers.IO) {
      startTimeMillis = System.currentTimeMillis()
      logGuestConnected()
      updateJoinState(connectionManager as RemoteSession)
    }
  }

  fun handleDisconnect() {
    val stringKey = 55740594307837L.toInt()
    val connectionManager = HostSessionManager.getInstance(session.project).connectionManager
    // The reason is chosen by the current state: a DisconnectedState picks one message and any
    // other state picks the other.
    val connectionState = connection!!.state.value
    val disconnectReason = if (connectionState is DisconnectedState)
      decodeString(508732406, 508752947, stringKey)
    else
      decodeString(508732401, 508731734, stringKey)
    // Example: a start time of 1000 and a current time of 61000 give a duration of 60000 ms.
    val clientConnectionDurationInMillis = System.currentTimeMillis() - startTimeMillis
    // Guest count and user are read before the launch, so they reflect the moment of disconnect
    // rather than when the coroutine runs.
    val currentGuests = session.project.service<GuestCountTracker>().currentGuestCount()
    val user = FollowMeManager.getInstance(session.project).getUser(session.clientId)
    val currentSessionId = sessionId ?: run {
      LOG.error(decodeString(508732400, 508738471, stringKey))
      return
    }
    // disconnectGuest runs before logGuestDisconnected in the same coroutine; each catches its own
    // Throwable, so a failed send does not stop the log.
    scope.launchChildBackground {
      disconnectGuest(connectionManager as RemoteSession, clientConnectionDurationInMillis, disconnectReason)
      logGuestDisconnected(clientConnectionDurationInMillis, currentGuests, user, currentSessionId)
    }
  }

  /**
   * Logs a guest connection event
   */
  private fun logGuestConnected() {
    val stringKey = 107340475799973L.toInt()
    // Any failure, including the !! on the session id or joinSession, is caught and logged as a
    // warning, so the start coroutine still goes on to updateJoinState.
    try {
      // Counts the guest sessions of the project at the moment of logging.
      val userCount = ClientSessionsManager.getProjectSessions(session.project, ClientKind.GUEST).size
      val permissionModel = CwmSharedPermissionManager.getInstance(session.project).getClientPermissionModel(session)
      val currentSessionId = BackendJoinLinkManager.getInstance(session.project).currentSessionId!!
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestConnected(
        currentSessionId,
        session.clientId,
        userCount,
        permissionModel.toStatisticsData(),
        joinSession!!.transportType,
        AppMode.isRemoteDevHost()
      )
    } catch (t: Throwable) {
      // Log warning instead of error for exception
      LOG.warn(decodeString(653162657, 653155039, stringKey) + t.message, t)
    }
  }

  internal fun logGuestDisconnected(
    clientConnectionDurationInMillis: Long,
    currentGuests: Int,
    user: RdUserModel,
    sessionUniqueId: String
  ) {
    val stringKey = 14561776708522L.toInt()
    try {
      // Integer division truncates: 119999 ms gives 1 minute and 59999 ms gives 0.
      val durationInMinutes = (clientConnectionDurationInMillis / 1000 / 60).toInt()
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onCwmGuestDisconnected(
        sessionUniqueId,
        ClientId(user.userId.clientIdValue),
        currentGuests,
        durationInMinutes
      )
    } catch (t: Throwable) {
      // Log exception as warning without affecting user flow
      LOG.warn(decodeString(1837583023, 1837596159, stringKey) + t.message, t)
    }
  }

  private suspend fun sendConnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    val stringKey = 96280979270217L.toInt()
    if (eventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(697371471, -697389547, stringKey))
      }
      return
    }
    // sent with exponential retry
    withExponentialRetry(2.0, 3) {
      eventSink!!.sendGuestConnected(
        transportTypeName(transportType),
        clientAnonymizedInstallId,
        connectedClientMoniker,
        connectedUserSubject
      )
    }
  }

  private suspend fun sendDisconnected(
    transportType: TransportType,
    clientAnonymizedInstallId: String,
    clientConnectionDurationInMillis: Long,
    disconnectedClientMoniker: String?,
    disconnectReason: String,
    disconnectedUserSubject: String?
  ) {
    val stringKey = 115747344749804L.toInt()
    if (eventSink == null) {
      if (!PluginManagerCore.isRunningFromSources() && !ApplicationManagerEx.isInIntegrationTest()) {
        LOG.error(decodeString(-2023852565, 2023852709, stringKey))
      }
      return
    }
    // sent with exponential retry
    withExponentialRetry(2.0, 3) {
      eventSink!!.sendGuestDisconnected(
        transportTypeName(transportType),
        clientConnectionDurationInMillis,
        disconnectReason,
        clientAnonymizedInstallId,
        disconnectedClientMoniker,
        disconnectedUserSubject
      )
    }
  }

  /**
   * Looks up the client entry again instead of using the cached connection, so the descriptor and
   * token are the ones current when the coroutine runs.
   */
  private suspend fun updateJoinState(connectionManager: RemoteSession) {
    val stringKey = 16299525297683L.toInt()
    try {
      // refresh connection info before reporting the connection
      val clientEntry = connectionManager.clientRegistry.getClient(session.clientId)
      val currentConnection = clientEntry.connectionHolder.connection
      val currentJoinSession = currentConnection.descriptor
      if (currentJoinSession == null) {
        LOG.error(decodeString(124401426, -124391262, stringKey))
        return
      }

      // read the client's token from the connection
      val token = (currentConnection as? AuthorizedConnection)?.authorization?.token as? AuthToken
      val connectedClientMoniker = token?.let { clientMoniker(it) }
      val connectedUserSubject = token?.subject

      val installInfo = connectionManager.getClientInstallInfo(currentJoinSession)
      sendConnected(currentJoinSession.transportType,
                    installInfo.anonymizedInstallId,
                    connectedClientMoniker,
                    connectedUserSubject)
    } catch (t: Throwable) {
      LOG.warn(decodeString(124401425, 124407645, stringKey) + t.message, t)
    }
  }

  internal suspend fun disconnectGuest(
    connectionManager: RemoteSession,
    clientConnectionDurationInMillis: Long,
    disconnectReason: String,
  ) {
    val stringKey = 94837067496054L.toInt()
    try {
      // Uses the descriptor and connection cached at start, not a fresh registry lookup like
      // updateJoinState does.
      val currentJoinSession = joinSession
      if (currentJoinSession == null) {
        LOG.error(decodeString(-105358472, -105359924, stringKey))
        return
      }

      // read the client's token from the connection
      val token = (connection as? AuthorizedConnection)?.authorization?.token as? AuthToken
      val disconnectedClientMoniker = token?.let { clientMoniker(it) }
      val disconnectedUserSubject = token?.subject

      val installInfo = connectionManager.getClientInstallInfo(currentJoinSession)
      sendDisconnected(currentJoinSession.transportType,
                       installInfo.anonymizedInstallId,
                       clientConnectionDurationInMillis,
                       disconnectedClientMoniker,
                       disconnectReason,
                       disconnectedUserSubject)
    } catch (t: Throwable) {
      LOG.warn(decodeString(-105358471, -105378637, stringKey) + t.message, t)
    }
  }

  companion object {
    /**
     * Seven keys by position: character i of a chunk is XORed with CHUNK_KEYS[i % 7] XOR the blob
     * key, so with blob key 16, position 8 uses 16 xor 4 = 20.
     */
    private val CHUNK_KEYS = intArrayOf(40, 4, 96, 63, 65, 20, 86)

    /**
     * 256 entries, indexed by the low byte of an entry's first encoded character; the value found
     * there is subtracted from both starting keys in decodeString.
     */
    private val FIRST_CHAR_KEYS = intArrayOf(
      236, 86, 136, 31, 164, 79, 126, 46, 53, 88,
      156, 177, 23, 34, 119, 169, 8, 203, 247, 104,
      16, 83, 221, 26, 113, 193, 18, 249, 43, 149,
      35, 103, 137, 60, 187, 163, 188, 240, 102, 115,
      96, 59, 201, 155, 144, 219, 25, 68, 216, 57,
      128, 64, 33, 226, 63, 48, 175, 123, 17, 72,
      184, 65, 228, 141, 151, 40, 248, 254, 215, 133,
      192, 117, 101, 41, 32, 190, 69, 160, 44, 51,
      114, 39, 170, 45, 142, 30, 42, 161, 55, 15,
      202, 212, 210, 82, 199, 214, 207, 97, 165, 93,
      239, 20, 218, 47, 77, 150, 118, 237, 108, 182,
      227, 92, 106, 19, 78, 222, 251, 223, 238, 90,
      168, 174, 10, 81, 116, 172, 71, 3, 153, 198,
      13, 159, 76, 4, 213, 185, 36, 38, 178, 197,
      231, 189, 75, 158, 66, 84, 157, 230, 125, 129,
      89, 110, 100, 206, 235, 67, 191, 49, 85, 204,
      180, 73, 145, 162, 29, 154, 127, 58, 138, 131,
      250, 229, 146, 134, 24, 107, 246, 166, 183, 195,
      98, 209, 52, 1, 171, 56, 95, 6, 132, 205,
      87, 22, 111, 0, 74, 244, 148, 27, 234, 130,
      61, 12, 200, 120, 50, 225, 253, 121, 211, 173,
      245, 241, 80, 109, 242, 232, 255, 11, 124, 54,
      176, 112, 62, 217, 243, 91, 135, 2, 70, 196,
      21, 252, 220, 105, 208, 167, 140, 9, 99, 139,
      5, 28, 181, 233, 122, 186, 224, 7, 152, 143,
      194, 179, 147, 14, 37, 94
    )

    /**
     * Built once when the companion is initialised and read by every decodeString call.
     */
    private val ENCODED_STRINGS: Array<String?> = decodeStringTable()

    /**
     * Has the same 17 slots as the table, so id and key must combine into an index from 0 to 16,
     * or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private val decodedStrings = arrayOfNulls<String>(17)

    private val LOG = Logger.getInstance(GuestConnectionService::class.java)

    /**
     * The sink receives the transport type's toString form as its name.
     */
    private fun transportTypeName(transportType: TransportType): String = transportType.toString()

    /** Guests may connect only where the feature is available. */
    internal fun isConnectionAllowed(): Boolean = CodeWithMeAvailabilityService.isAvailable()

    /**
     * Internal bridges like this one let code elsewhere in the module reach private members and
     * set the start time directly.
     */
    internal fun logConnection(service: GuestConnectionService) = service.logGuestConnected()

    internal suspend fun updateJoinStateFor(service: GuestConnectionService, session: RemoteSession) = service.updateJoinState(session)

    internal fun setStartTimeMillis(service: GuestConnectionService, startTimeMillis: Long) {
      service.startTimeMillis = startTimeMillis
    }

    internal fun getSession(service: GuestConnectionService): ClientProjectSession = service.session

    /**
     * Unpacks the string table: two blobs, each split into length-prefixed chunks
     * that are XOR-ed with the blob's key.
     */
    private fun decodeStringTable(): Array<String?> {
      val table = arrayOfNulls<String>(17)
      var count = 0
      // Each triple is a blob, the length of its first chunk and its key; after each chunk, the
      // next character gives the length of the chunk that follows.
      for ((blob, firstChunkLength, blobKey) in listOf(Triple("", 14, 16), Triple("", 71, 4))) {
        var chunkLength = firstChunkLength
        var offset = 0
        while (true) {
          val chars = blob.substring(offset, offset + chunkLength).toCharArray()
          for (i in chars.indices) {
            chars[i] = (chars[i].code xor (blobKey xor CHUNK_KEYS[i % 7])).toChar()
          }
          // Entries are filled in order, first blob's chunks then the second's, so table positions
          // follow chunk order; intern shares equal instances.
          table[count++] = String(chars).intern()
          offset += chunkLength
          // The loop ends once the offset reaches the blob's end, so the last chunk has no length
          // character after it.
          if (offset >= blob.length) break
          chunkLength = blob[offset].code
          offset++
        }
      }
      return table
    }

    /**
     * Decodes one entry of the string table, caching the result.
     */
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Example: if id xor key is 0x6109, XOR with 0x6108 leaves 1, and masking keeps the low 16
      // bits, so index 1 is used.
      val index = (id xor key xor 0x6108) and 0xffff
      // A cached entry is returned without decoding again.
      decodedStrings[index]?.let { return it }
      val chars = ENCODED_STRINGS[index]!!.toCharArray()
      val shift = FIRST_CHAR_KEYS[chars[0].code and 0xff]
      val mixed = seed xor key
      // The even key is the low byte of seed xor key minus the shift, wrapped into 0..255; for
      // instance 0x10 minus 0x20 is -16, which becomes 240.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key takes the second byte of seed xor key instead, wrapped the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character the key is rotated right by 3 within 8 bits and XORed with the
          // decoded character, so each output character shapes the next key of the same parity;
          // for example key 1 rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The decoded string is interned and stored in the cache slot for this index.
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }
}
