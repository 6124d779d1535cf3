/*
 * Runs TurnClient against a loopback UDP server thread. The thread decodes each STUN request,
 * records it, and replies with whatever the test's responder builds from the request and its
 * 1-based number. The tests cover allocation, retry after an authentication error with a nonce,
 * channel binding, permission creation and refresh. tearDown ends the client lifetime and closes
 * the server socket, which also stops the server thread.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.message.Response
import org.ice4j.security.LongTermCredential
import org.ice4j.stack.StunStack
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A TURN client against a loopback server that answers with the messages each test builds. */
class TurnClientTest {
  private val loopback = InetAddress.getLoopbackAddress()
  private val lifetime = LifetimeDefinition()
  /**
   * Port 0 picks a free port, and server is the address clients send to.
   */
  private val serverSocket = DatagramSocket(0, loopback)
  private val server = InetSocketAddress(loopback, serverSocket.localPort)
  private val stunStack = StunStack()
  /**
   * Copy-on-write because the server thread appends while the test thread reads.
   */
  private val requests = CopyOnWriteArrayList<Message>()
  /**
   * These addresses are only placed in responses and compared; the tests send nothing to them.
   */
  private val relayed = TransportAddress("127.0.0.1", 50000, Transport.UDP)
  private val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)

  /**
   * Each client gets its own ephemeral loopback socket, and start ties it to the lifetime that
   * tearDown terminates.
   */
  private fun client(): TurnClient =
    TurnClient(DatagramSocketWrapper(lifetime, DatagramSocket(0, loopback)), server, LongTermCredential("user", "secret"))
      .also { it.start(lifetime) }

  /** Answers every request with [respond]'s message, under the request's transaction id. */
  private fun serve(respond: (Request, Int) -> Response) {
    // Daemon thread, so a receive still blocked at the end cannot keep the JVM alive.
    thread(isDaemon = true) {
      // The buffer is reused for every packet; decoding reads only packet.length bytes, so
      // leftovers from a longer earlier packet are ignored.
      val buffer = ByteArray(2048)
      while (true) {
        val packet = DatagramPacket(buffer, buffer.size)
        try {
          serverSocket.receive(packet)
        }
        catch (e: SocketException) {
          // Closing serverSocket in tearDown makes receive throw, which ends the loop.
          return@thread
        }
        val request = Message.decode(packet.data, 0, packet.length) as Request
        requests.add(request)
        // After the add, requests.size is this request's 1-based number, so n == 1 means the first
        // request.
        val response = respond(request, requests.size)
        // Copying the transaction id lets the client match the reply to its pending request.
        response.transactionID = request.transactionID
        val bytes = response.encode(stunStack)
        serverSocket.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
      }
    }
  }

  /**
   * With a null nonce, the error carries neither realm nor nonce, so the client has nothing to
   * retry with.
   */
  private fun error(code: Char, nonce: String?): Response = MessageFactory.createAllocationErrorResponse(code).apply {
    if (nonce != null) {
      putAttribute(AttributeFactory.createRealmAttribute("realm".toByteArray()))
      putAttribute(AttributeFactory.createNonceAttribute(nonce.toByteArray()))
    }
  }

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    serverSocket.close()
  }

  @Test
  fun `an allocate success response activates the relayed allocation and its lifetime`() = runBlocking {
    serve { request, _ -> MessageFactory.createAllocationResponse(request, peer, relayed, 600) }
    val client = client()
    val response = client.allocate()

    assertTrue(response.isSucceeded)
    assertEquals(relayed, client.relayedAddress)
    val remaining = client.allocationExpiresAtMillis - System.currentTimeMillis()
    // A 600 s lifetime gives an expiry 600000 ms ahead; the lower bound of 590000 ms allows up to
    // 10 s to pass before the check.
    assertTrue(remaining in 590_000..600_000, "remaining $remaining")
  }

  @Test
  fun `an unauthorized allocate is sent again once with the server's nonce and credentials`() = runBlocking {
    // The first request gets 401 with nonce n1, and every later request gets a success response.
    serve { request, n ->
      if (n == 1) error(ErrorCodeAttribute.UNAUTHORIZED, "n1") else MessageFactory.createAllocationResponse(request, peer, relayed, 300)
    }
    val client = client()
    val response = client.allocate()

    assertTrue(response.isSucceeded)
    assertEquals(relayed, client.relayedAddress)
    assertEquals(2, requests.size)
    // The first allocate carries no nonce; the retry carries n1 with a username and message
    // integrity from the long-term credential.
    assertNull(requests[0].getAttribute(Attribute.NONCE))
    assertEquals("n1", String((requests[1].getAttribute(Attribute.NONCE) as org.ice4j.attribute.NonceAttribute).nonce))
    assertNotNull(requests[1].getAttribute(Attribute.USERNAME))
    assertNotNull(requests[1].getAttribute(Attribute.MESSAGE_INTEGRITY))
  }

  @Test
  fun `an error without a nonce fails the request without a retry and leaves the allocation inactive`() = runBlocking {
    serve { _, _ -> error(ErrorCodeAttribute.UNAUTHORIZED, null) }
    val client = client()
    val response = client.allocate()

    assertFalse(response.isSucceeded)
    assertFalse(response.retryRequest)
    // Exactly one request was sent, so no retry took place.
    assertEquals(1, requests.size)
    assertNull(client.relayedAddress)
  }

  @Test
  fun `a channel bind success activates the channel and renews its lifetime`() = runBlocking {
    serve { _, _ -> MessageFactory.createChannelBindResponse() }
    val client = client()
    // 0x4000 is the lowest channel number that TURN allows.
    assertTrue(client.channelBind(0x4000.toChar(), peer).isSucceeded)

    val channel = client.getOrPutChannelInfo(0x4000.toChar(), peer)
    assertEquals(ChannelState.ACTIVE, channel.state.get())
    // The test requires the bound channel's expiry to lie more than 9 minutes ahead.
    assertTrue(channel.expiresAtMillis > System.currentTimeMillis() + 9 * 60_000)
  }

  @Test
  fun `a failed channel bind leaves the channel pending`() = runBlocking {
    serve { _, _ -> MessageFactory.createChannelBindErrorResponse(ErrorCodeAttribute.BAD_REQUEST) }
    val client = client()
    assertFalse(client.channelBind(0x4001.toChar(), peer).isSucceeded)
    // After an error reply, the channel entry is still PENDING rather than ACTIVE.
    assertEquals(ChannelState.PENDING, client.getOrPutChannelInfo(0x4001.toChar(), peer).state.get())
  }

  @Test
  fun `a stale nonce on create permission is retried with the new nonce and then records the permission`() = runBlocking {
    // The first request gets 438 Stale Nonce carrying n2, and the second succeeds.
    serve { _, n ->
      if (n == 1) error(ErrorCodeAttribute.STALE_NONCE, "n2") else MessageFactory.createCreatePermissionResponse()
    }
    val client = client()
    assertFalse(client.hasPermission(peer))
    assertTrue(client.createPermission(peer).isSucceeded)

    assertEquals(2, requests.size)
    assertTrue(client.hasPermission(peer))
  }

  @Test
  fun `a refresh success updates the allocation lifetime, a zero lifetime ends it`() = runBlocking {
    // The reply echoes the lifetime the request asked for, so each refresh gets back the value it
    // sent.
    serve { request, _ ->
      MessageFactory.createRefreshResponse((request.getAttribute(Attribute.LIFETIME) as org.ice4j.attribute.LifetimeAttribute).lifetime)
    }
    val client = client()
    assertTrue(client.refreshAllocation(120).isSucceeded)
    // 120 s requested, so the expiry must lie more than 110 s ahead.
    assertTrue(client.allocationExpiresAtMillis > System.currentTimeMillis() + 110_000)

    assertTrue(client.refreshAllocation(0).isSucceeded)
    // A zero lifetime puts the expiry at or before the current time.
    assertTrue(client.allocationExpiresAtMillis <= System.currentTimeMillis())
  }
}
