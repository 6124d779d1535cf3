/*
 * Talks TURN to one server over a shared datagram socket. start routes every decodable packet from
 * the server to the request waiting on its transaction id, so it must run before any request is
 * sent. Each request goes through sendRequest, which adds the current credential session's
 * attributes, waits for the response up to the timeout, and marks whether the request may be
 * retried. allocate creates that session from the realm and nonce of the first refusal; the other
 * requests only refresh its nonce. The relayed address, the allocation expiry, the channels and
 * the permission expiries are kept here for callers to read and update.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import com.intellij.platform.split.connection.network.turn.message.request.CreatePermissionRequest
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestOnErrorResponseClosure
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestOnSuccessResponseClosure
import com.intellij.platform.split.connection.network.turn.message.request.TurnResponse
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.TransportAddress
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.security.LongTermCredential
import org.ice4j.security.LongTermCredentialSession
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * A TURN client on a shared socket: allocation, permissions, channel bindings and refreshes.
 * A request refused for want of credentials or for a stale nonce is sent again once with the server's nonce.
 */
class TurnClient(
  private val socket: IDatagramSocketWrapper,
  private val server: InetSocketAddress,
  private val credential: LongTermCredential,
  private val responseTimeout: Duration = Duration.ofSeconds(5),
) {
  /**
   * The peer that a channel number is bound to, the binding state (starting as PENDING) and the
   * binding's expiry time.
   */
  class ChannelInfo(val channelNumber: Char, val peerAddress: InetSocketAddress) {
    val state: AtomicReference<ChannelState> = AtomicReference(ChannelState.PENDING)
    @Volatile var expiresAtMillis: Long = 0L
      private set

    fun updateChannelLifetimeFromNow() {
      expiresAtMillis = System.currentTimeMillis() + CHANNEL_LIFETIME.toMillis()
    }
  }

  private val stunStack = StunStack()
  /**
   * Futures of the requests in flight, keyed by transaction id as a string; an entry exists only
   * while sendRequest waits on it.
   */
  private val pendingResponses = ConcurrentHashMap<String, CompletableFuture<Message>>()
  private val channels = ConcurrentHashMap<Char, ChannelInfo>()
  /**
   * Maps each peer address to the epoch-millis time at which its permission runs out.
   */
  private val permissions = ConcurrentHashMap<TransportAddress, Long>()
  /**
   * Null until an Allocate is refused with a nonce; after that, its attributes go on every
   * request.
   */
  @Volatile private var session: LongTermCredentialSession? = null

  @Volatile var relayedAddress: TransportAddress? = null
    private set
  @Volatile var allocationExpiresAtMillis: Long = 0L
    private set

  /** Routes the server's responses to the requests waiting for them while [lifetime] lives. */
  fun start(lifetime: Lifetime) {
    socket.adviseOnSpecificAddressPackets(lifetime, server) { bytes ->
      val message = try {
        Message.decode(bytes, 0, bytes.size)
      }
      catch (e: StunException) {
        // Packets that are not STUN messages are dropped.
        return@adviseOnSpecificAddressPackets
      }
      // A response whose transaction is no longer waiting, for example after a timeout, is
      // ignored.
      pendingResponses[TransactionID.toString(message.transactionID)]?.complete(message)
    }
  }

  suspend fun allocate(): TurnResponse {
    val response = sendRequest(newAllocateRequest(), TurnClientAllocateTurnRequestClosure1x1(this))
    // A retry happens only after a refusal that carries a nonce. The session built from the realm
    // and the nonce is registered with the stack, and sendRequest adds its attributes to the
    // second request, which has a fresh transaction id.
    if (!response.retryRequest) return response
    session = LongTermCredentialSession(credential, TurnAttributeCollector.getRealm(response.message)).also {
      it.nonce = TurnAttributeCollector.getNonce(response.message)
      stunStack.credentialsManager.registerAuthority(it)
    }
    return sendRequest(newAllocateRequest(), TurnClientAllocateWithAuthTurnRequestClosure1x1(this))
  }

  suspend fun createPermission(peerAddress: TransportAddress): TurnResponse {
    val request = CreatePermissionRequest(peerAddress)
    val response = sendRequest(request.create(), TurnClientCreatePermissionRequestClosure1x1(this, peerAddress))
    // At most one retry: the second response is returned as it is, even if it asks again.
    if (!retryWithNewNonce(response)) return response
    return sendRequest(request.create(), TurnClientCreatePermissionWithNonceRequestClosure1x1(this, request))
  }

  suspend fun channelBind(channelNumber: Char, peerAddress: TransportAddress): TurnResponse {
    // The channel is recorded as PENDING before the request is sent; an existing entry for the
    // number is kept unchanged, even if it names another peer.
    getOrPutChannelInfo(channelNumber, peerAddress)
    val response = sendRequest(newChannelBindRequest(channelNumber, peerAddress),
                               TurnClientChannelBindRequestClosure1x1(this, channelNumber, peerAddress))
    if (!retryWithNewNonce(response)) return response
    return sendRequest(newChannelBindRequest(channelNumber, peerAddress),
                       TurnClientChannelBindWithNonceRequestClosure1x1(this, channelNumber, peerAddress))
  }

  suspend fun refreshAllocation(lifetimeSeconds: Int): TurnResponse {
    val response = sendRequest(newRefreshRequest(lifetimeSeconds), TurnClientRefreshAllocationRequestClosure1x1(this))
    if (!retryWithNewNonce(response)) return response
    return sendRequest(newRefreshRequest(lifetimeSeconds), TurnClientRefreshWithNonceRequestClosure1x1(this))
  }

  fun activateAllocationFromSuccessResponse(message: Message) {
    relayedAddress = TurnAttributeCollector.getRelayedAddress(message)
    updateAllocationLifetime(TurnAttributeCollector.getLifetime(message))
  }

  fun updateAllocationLifetime(lifetimeSeconds: Int) {
    // The Long factor keeps large lifetimes from overflowing Int; for example, 600 seconds gives
    // now plus 600000 ms.
    allocationExpiresAtMillis = System.currentTimeMillis() + lifetimeSeconds * 1000L
  }

  fun getOrPutChannelInfo(channelNumber: Char, peerAddress: InetSocketAddress): ChannelInfo =
    channels.getOrPut(channelNumber) { ChannelInfo(channelNumber, peerAddress) }

  fun updatePeerPermissions(address: TransportAddress) {
    permissions[address] = System.currentTimeMillis() + PERMISSION_LIFETIME.toMillis()
  }

  /**
   * Both unknown and expired addresses give false.
   */
  fun hasPermission(address: TransportAddress): Boolean = (permissions[address] ?: 0L) > System.currentTimeMillis()

  private fun newAllocateRequest(): Request = TurnRequestCreator.create("Allocate") {
    MessageFactory.createAllocateRequest(UDP_PROTOCOL, false)
  }

  private fun newChannelBindRequest(channelNumber: Char, peerAddress: TransportAddress): Request {
    val transactionId = TransactionID.createNewTransactionID().bytes
    return MessageFactory.createChannelBindRequest(channelNumber, peerAddress, transactionId).apply { transactionID = transactionId }
  }

  private fun newRefreshRequest(lifetimeSeconds: Int): Request = TurnRequestCreator.create("Refresh") {
    MessageFactory.createRefreshRequest(lifetimeSeconds)
  }

  private fun retryWithNewNonce(response: TurnResponse): Boolean {
    if (!response.retryRequest) return false
    // Only the nonce changes; the realm and the credential stay as allocate set them.
    session?.nonce = TurnAttributeCollector.getNonce(response.message)
    return true
  }

  private suspend fun sendRequest(
    request: Request,
    onSuccessResponse: suspend (Message) -> Message = TurnRequestOnSuccessResponseClosure(),
  ): TurnResponse {
    // Added before encoding, so a retried request carries the newest nonce.
    session?.addAttributes(request)
    val key = TransactionID.toString(request.transactionID)
    val responseFuture = CompletableFuture<Message>()
    // Registered before sending, so a response that comes back at once still finds its future.
    pendingResponses[key] = responseFuture
    try {
      socket.send(request.encode(stunStack), server)
      // Once responseTimeout passes, this throws and no TurnResponse is returned; the finally
      // block still removes the entry.
      val response = withTimeout(responseTimeout, TurnClientSendRequestResponseClosure(responseFuture))
      if (Message.isSuccessResponseType(response.messageType)) {
        return TurnResponse(onSuccessResponse(response), isSucceeded = true)
      }
      val errorCode = TurnAttributeCollector.getErrorCode(response)
      // For example, a first Allocate refused with 401 and a nonce, with no session yet, is
      // retried; a 401 after a session exists is not retried; a 438 stale nonce is retried
      // whenever a nonce comes with it.
      val retry = (errorCode == ErrorCodeAttribute.UNAUTHORIZED && session == null || errorCode == ErrorCodeAttribute.STALE_NONCE) &&
                  TurnAttributeCollector.getNonce(response) != null
      return TurnResponse(TurnRequestOnErrorResponseClosure()(response), isSucceeded = false, retryRequest = retry)
    }
    finally {
      pendingResponses.remove(key)
    }
  }

  companion object {
    /**
     * 17 is the IP protocol number of UDP, requested here as the relay transport.
     */
    private const val UDP_PROTOCOL: Byte = 17
    private val CHANNEL_LIFETIME: Duration = Duration.ofMinutes(10)
    private val PERMISSION_LIFETIME: Duration = Duration.ofMinutes(5)
  }
}
