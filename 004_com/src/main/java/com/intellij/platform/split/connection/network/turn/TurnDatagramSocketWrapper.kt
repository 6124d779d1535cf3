/*
 * Tunnels datagrams through a TURN relay on top of an underlying socket. Outgoing payloads are
 * wrapped in STUN Send indications naming the peer, encoded with a local StunStack and sent to the
 * server address. Incoming traffic is taken only from the server address. Each packet is decoded
 * as STUN, anything but a Data indication is dropped, and the peer address and payload are
 * unwrapped for the subscriber. Per-peer subscriptions are built by filtering the catch-all
 * subscription.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.jetbrains.rd.util.lifetime.Lifetime
import org.ice4j.StunException
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.DataAttribute
import org.ice4j.attribute.XorPeerAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import org.ice4j.stack.TransactionID
import java.net.InetSocketAddress
import java.util.function.BiConsumer
import java.util.function.Consumer

private val logger: Logger = Logger.getInstance(TurnDatagramSocketWrapper::class.java)

/**
 * A datagram socket whose packets go through the TURN server's relay: sent as Send indications, received from Data indications.
 */
class TurnDatagramSocketWrapper(
  private val turnClient: TurnClient,
  private val socket: IDatagramSocketWrapper,
  private val server: InetSocketAddress,
) : IDatagramSocketWrapper {
  // Serves only as the encoding context for outgoing indications.
  private val stunStack = StunStack()

  // Reports the relayed address held by turnClient, not the underlying socket's address, so it can
  // be null.
  override fun getLocalAddress(): InetSocketAddress? = turnClient.relayedAddress

  override fun send(data: ByteArray, address: InetSocketAddress) {
    // Each indication gets a fresh transaction ID, and the peer is always marked as UDP.
    val indication = MessageFactory.createSendIndication(TransportAddress(address, Transport.UDP), data,
                                                         TransactionID.createNewTransactionID().bytes)
    socket.send(indication.encode(stunStack), server)
  }

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: Consumer<ByteArray>) {
    // InetSocketAddress equality is used, so both host and port of the unwrapped peer must match.
    adviseOnRemainingPackets(lifetime) { peer, data -> if (peer == address) handler.accept(data) }
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: BiConsumer<InetSocketAddress, ByteArray>) {
    socket.adviseOnSpecificAddressPackets(lifetime, server) { bytes ->
      val message = try {
        Message.decode(bytes, 0, bytes.size)
      }
      catch (e: StunException) {
        // A packet that fails to decode is logged at debug level and skipped without reaching the
        // handler.
        logger.debug("Not a STUN message from $server", e)
        return@adviseOnSpecificAddressPackets
      }
      if (message.messageType != Message.DATA_INDICATION) return@adviseOnSpecificAddressPackets
      // The XOR peer address is decoded with this message's transaction ID; a missing attribute
      // gives null and the packet is dropped.
      val peer = (message.getAttribute(Attribute.XOR_PEER_ADDRESS) as? XorPeerAddressAttribute)?.getAddress(message.transactionID)
      val data = (message.getAttribute(Attribute.DATA) as? DataAttribute)?.data
      if (peer != null && data != null) handler.accept(InetSocketAddress(peer.address, peer.port), data)
    }
  }
}
