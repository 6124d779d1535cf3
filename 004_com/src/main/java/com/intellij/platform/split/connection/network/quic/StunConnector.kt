/*
 * Learns the external address that a STUN or TURN server sees for a local datagram socket.
 * maintainStunServerConnection starts a daemon thread per server that resends one pre-encoded
 * binding request at a fixed delay, while addStunPacketsHandler listens for replies from that
 * server's address and completes a future with the mapped address. getStunnedAddress runs this for
 * several servers at once under a nested lifetime, takes the first address, and ends that lifetime
 * on exit so every ping thread stops and is joined. Log texts come from a table that is unpacked
 * once at init and decoded lazily, with results cached per slot.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlin.concurrent.thread
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.stack.StunStack
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture

/**
 * As a singleton, its tables, string caches and StunStack are shared by every caller and every
 * ping thread.
 */
object StunConnector {

  // substitution table used when decoding entries of the string table
  private val stringCipherTable: IntArray = intArrayOf(
    160, 19, 182, 54, 8, 167, 99, 81, 11, 215, 224, 4, 124, 249, 29, 39,
    223, 22, 196, 161, 38, 87, 49, 245, 89, 172, 179, 32, 118, 158, 0, 229,
    63, 13, 235, 5, 58, 153, 75, 247, 221, 74, 46, 6, 203, 220, 201, 222,
    171, 103, 164, 117, 93, 251, 105, 208, 244, 234, 239, 174, 217, 241, 121, 181,
    65, 20, 114, 3, 214, 243, 92, 242, 188, 162, 232, 152, 254, 73, 76, 31,
    173, 96, 205, 57, 248, 138, 132, 61, 240, 156, 101, 143, 43, 189, 134, 119,
    148, 163, 136, 149, 110, 184, 227, 90, 131, 157, 246, 150, 178, 183, 66, 168,
    218, 202, 213, 60, 159, 175, 84, 177, 170, 111, 113, 40, 165, 94, 2, 187,
    91, 112, 185, 9, 28, 233, 15, 154, 82, 147, 211, 116, 14, 33, 107, 193,
    176, 34, 62, 125, 250, 137, 64, 23, 51, 180, 141, 36, 209, 210, 129, 88,
    204, 200, 44, 56, 1, 139, 212, 142, 122, 27, 144, 206, 127, 197, 123, 16,
    86, 18, 25, 77, 37, 72, 140, 195, 70, 50, 30, 21, 146, 191, 17, 230,
    231, 45, 83, 255, 228, 10, 253, 238, 97, 236, 12, 109, 216, 85, 95, 190,
    219, 47, 79, 71, 133, 194, 100, 207, 53, 128, 237, 155, 252, 55, 169, 24,
    145, 192, 48, 130, 186, 35, 135, 120, 67, 59, 7, 102, 115, 226, 108, 166,
    68, 52, 225, 106, 104, 41, 26, 98, 198, 80, 42, 126, 199, 69, 78, 151,
  )

  // masks applied by position when unpacking the string table segments
  private val stringTableMasks: IntArray = intArrayOf(124, 56, 71, 28, 35, 107, 101)

  /**
   * Built during object init by decodeStringTable, which reads stringTableMasks, so that field
   * must stay declared above this one or it is still null when read.
   */
  private val encryptedStrings: Array<String?> = decodeStringTable()

  /**
   * Cache of decoded texts, filled lazily; it has 38 entries like the table, so every slot that
   * decryptString computes must fall in 0..37.
   */
  private val decryptedStrings: Array<String?> = arrayOfNulls(38)

  private val logger: Logger = Logger.getInstance(StunConnector::class.java)

  private val stunStack: StunStack = StunStack()

  /**
   * Maintains the connection to the STUN/TURN [server][stunTurnUrl] until lifetime is terminated.
   * 1) It creates a thread that for every [pingDelay] send a ping packet to the `server`.
   * 2) The ping means binding request with the change address/port requests.
   * 3) Returns a [future][CompletableFuture] that completes when it receives an address from the
   *  server allowing to connect to us externally.
   */
  fun maintainStunServerConnection(
    lifetime: Lifetime,
    socket: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    pingDelay: Duration = Duration.ofSeconds(1),
  ): CompletableFuture<InetSocketAddress> {
    val seed = 129974831337857L.toInt()
    // Only the packet handler completes this; if setup fails before the handler is registered, for
    // example on host resolution, the future stays incomplete.
    val result: CompletableFuture<InetSocketAddress> = CompletableFuture<InetSocketAddress>()
    val threadName: String = decryptString(-531026702, -531024877, seed) + socket.getLocalAddress()
    val thread: Thread = thread(
      name = threadName,
      isDaemon = true,
    ) {
      val lambdaSeed = 94709063963265L.toInt()
      try {
        logger.info(decryptString(-740118531, -740122977, lambdaSeed) + stunTurnUrl)
        // Resolved once, so every ping goes to this fixed address even if DNS changes later.
        val address = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
        // Checked after the possibly slow lookup, so a lifetime that ended meanwhile starts no
        // handler and no pings.
        if (lifetime.isNotAlive) {
          logger.debug(threadName + decryptString(-740118534, -740114090, lambdaSeed))
          return@thread
        }
        // Registered before the first send so an early reply is not missed; complete does nothing
        // after the first address, so later replies change nothing.
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { inetAddress ->
          result.complete(inetAddress)
        }

        // Encoded once outside the loop, so every ping resends identical bytes.
        val stunBindingRequestBytes: ByteArray = TurnRequestCreator.create(decryptString(-740118533, 740109077, lambdaSeed)) {
          val message: Request = MessageFactory.createBindingRequest()
          // request the STUN server to send us change address/port
          message.putAttribute(AttributeFactory.createChangeRequestAttribute())
          message
        }.encode(stunStack)

        // Thread.interrupted clears the flag when it reads it; an interrupt during sleep surfaces
        // instead as InterruptedException below.
        while (lifetime.isAlive && !Thread.interrupted()) {
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(-740118536, 740123138, lambdaSeed) + stunTurnUrl.protocol.name +
                         decryptString(-740118535, -740126617, lambdaSeed) + socket.getLocalAddress() +
                         decryptString(-740118554, 740116821, lambdaSeed) + address)
          }
          // A failed send is only logged, so a transient network error does not end the loop.
          try {
            socket.send(stunBindingRequestBytes, address)
          }
          catch (e: Throwable) {
            logger.debug(decryptString(-740118553, 740098762, lambdaSeed) + stunTurnUrl.protocol.name +
                         decryptString(-740118556, -740126103, lambdaSeed) + socket.getLocalAddress() +
                         decryptString(-740118555, -740112602, lambdaSeed) + address +
                         decryptString(-740118558, -740100606, lambdaSeed) + e.message, e)
          }
          // With the default delay of one second, the server is pinged about once per second until
          // the lifetime ends.
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (e: InterruptedException) {
        // Interruption is the normal way to stop, so it is logged only at trace.
        if (logger.isTraceEnabled) logger.trace(threadName + decryptString(-740118557, 740101512, lambdaSeed))
      }
      catch (e: Throwable) {
        logger.error(threadName + decryptString(-740118560, -740125788, lambdaSeed) + e.message, e)
      }
    }

    // Joins the ping thread through ThreadUtil; getStunnedAddress relies on this when it
    // terminates its nested lifetime.
    lifetime.onTermination {
      ThreadUtil.gracefullyJoinThread(thread)
    }
    return result
  }

  /**
   * @param timeout Returns null after the timeout expired
   *
   * @return First retrieved STUN address or null if previous conditions are not satisfied
   */
  suspend fun getStunnedAddress(
    lifetime: Lifetime,
    servers: List<StunTurnUrl>, socket: IDatagramSocketWrapper,
    timeout: Duration = Duration.ofSeconds(4)
  ): InetSocketAddress? {
    val seed = 53637681923853L.toInt()
    val getStunnedAddressStartTime: Long = System.currentTimeMillis()
    // Every ping thread and packet handler below hangs off this nested lifetime, so the finally
    // block tears them all down however the method exits.
    val nestedLifetime = lifetime.createNested()
    try {
      val orLongLocalExternalEndpointLifetime = nestedLifetime.lifetime
      // Completed by the first server that answers, or with null once every future has settled and
      // one of them failed.
      val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()
      val futures = mutableListOf<CompletableFuture<*>>()
      for (stunServer in servers) {
        logger.debug { decryptString(-2130331012, -2130329192, seed) + stunServer }

        val future = maintainStunServerConnection(
          lifetime = orLongLocalExternalEndpointLifetime,
          socket = socket,
          stunTurnUrl = stunServer,
        )

        // whenComplete returns a new stage, so the list tracks these derived stages, which also
        // fail if the callback throws.
        futures += future.whenComplete { stunnedAddress, throwable ->
          val lambdaSeed = 112210255639391L.toInt()
          logger.takeIf { it.isTraceEnabled }?.trace(decryptString(59936305, -59964400, lambdaSeed) + stunnedAddress)
          if (throwable != null) {
            logger.error(decryptString(59936306, -59940118, lambdaSeed) + stunServer, throwable)
          }
          else {
            // Elapsed time is counted from the start of the method, so it includes the time spent
            // starting the servers before this one.
            val endTime: Long = System.currentTimeMillis()

            logger.info(
              decryptString(59936307, 59938846, lambdaSeed) + stunnedAddress +
              decryptString(59936308, 59956063, lambdaSeed) + stunServer +
              decryptString(59936309, -59955115, lambdaSeed) + (endTime - getStunnedAddressStartTime) +
              decryptString(59936310, 59946565, lambdaSeed)
            )
            // first received address is enough
            firstRespondedServerFuture.complete(stunnedAddress)
          }
        }
      }

      // Complete with null if any of the connections fails
      val dependentFuture = CompletableFuture.allOf(*futures.toTypedArray())
      // allOf settles only after every future has, and fails if any did; on success nothing is
      // needed because the first address already completed the result. With an empty server list
      // allOf succeeds at once, so the wait below runs until the timeout.
      dependentFuture.whenComplete { response, throwable ->
        if (throwable != null) {
          firstRespondedServerFuture.complete(null)
        }
      }

      val stunnedAddress: InetSocketAddress? = try {
        // Waits at most timeout, four seconds by default, for the shared future; when it expires,
        // TimeoutCancellationException is thrown instead of a value being returned.
        withTimeout(timeout, StunConnectorGetStunnedAddressStunnedAddressClosure2x1(firstRespondedServerFuture))
      }
      catch (e: TimeoutCancellationException) {
        // Fallback when timeout occurs
        logger.info(decryptString(-2130331011, -2130319097, seed) + Formats.formatDuration(timeout))
        null
      }

      // Null here means either the timeout or a failure that completed the result first.
      if (stunnedAddress == null) {
        logger.info(decryptString(-2130331022, 2130326897, seed) + servers)
      }

      return stunnedAddress
    }
    finally {
      // Stops the ping threads and packet handlers of all servers, including those that never
      // answered.
      nestedLifetime.terminate()
    }
  }

  /**
   * Adds a packets handler that invokes a given [handler] with the mapped address of every STUN packet received from the server
   */
  private fun addStunPacketsHandler(
    lifetime: Lifetime,
    socketWrapper: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    handler: (InetSocketAddress) -> Unit,
  ) {
    // Captured once per registration, so each server connection logs its first mapped address at
    // info and later ones only at trace.
    var loggedMappedAddress = false
    // Only packets from the server's resolved address reach this callback.
    socketWrapper.adviseOnSpecificAddressPackets(
      lifetime,
      InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)
    ) { packetBytes ->
      val seed = 38585303977941L.toInt()
      val message = try {
        Message.decode(packetBytes, 0, packetBytes.size)
      }
      catch (e: StunException) {
        logger.warn(decryptString(682209922, 682209721, seed), e)
        // Packet is not a valid stun message
        return@adviseOnSpecificAddressPackets
      }

      // Prefers a plain MAPPED_ADDRESS attribute and otherwise asks TurnAttributeCollector for the
      // address.
      val mappedAddress = (message.getAttribute(Attribute.MAPPED_ADDRESS) as? MappedAddressAttribute)?.address
                          ?: TurnAttributeCollector.getMappedAddress(message)
      val stunnedAddress = InetSocketAddress(mappedAddress.address, mappedAddress.port)

      if (loggedMappedAddress) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(682209923, -682207914, seed) + stunTurnUrl.protocol.name +
                       decryptString(682209920, 682199036, seed) + stunnedAddress)
        }
      }
      else {
        logger.info(decryptString(682209921, 682213829, seed) + stunTurnUrl.protocol.name +
                    decryptString(682209926, -682204143, seed) + stunnedAddress)
        loggedMappedAddress = true
      }
      // Called for every valid reply, not only the first; the caller's future ignores repeats.
      handler(stunnedAddress)
    }
  }

  /**
   * Unpacks the two segments of the string table.
   */
  private fun decodeStringTable(): Array<String?> {
    // Same size as decryptedStrings, so both arrays share slot numbers.
    val strings = arrayOfNulls<String>(38)
    var count = 0
    // The second segment continues at the index where the first one stopped.
    count = decodeStringSegment("", 8, 19, strings, count)
    decodeStringSegment("", 9, 29, strings, count)
    return strings
  }

  /**
   * Unpacks length-prefixed entries of [data] into [target] starting at [start], returns the next free index.
   */
  private fun decodeStringSegment(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
    var count = start
    // Starts at -1 so the increment at the top of the loop lands on 0 for the first entry and,
    // later on, just past each length char.
    var position = -1
    var length = firstLength
    while (true) {
      position++
      val chars = data.substring(position, position + length).toCharArray()
      for (i in chars.indices) {
        // The key is XORed with the mask at i % 7, so the masks repeat every seven chars; for
        // example, char 9 of an entry uses mask index 2.
        chars[i] = (chars[i].code xor (key xor stringTableMasks[i % 7])).toChar()
      }
      target[count++] = String(chars).intern()
      position += length
      if (position >= data.length) return count
      // The next length is the char right after the entry; with a first length of 8 that is
      // data[8], and the next entry starts at data[9].
      length = data[position].code
    }
  }

  /**
   * Decodes and caches an entry of the string table.
   */
  private fun decryptString(index: Int, key: Int, seed: Int): String {
    // Keeps the low 16 bits of the mixed index; the result must still be below 38 to index the
    // arrays.
    val slot = (index xor seed xor 0xfffffd77.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the stored entry's first char picks a shift from stringCipherTable.
      val shift = stringCipherTable[chars[0].code and 0xff]
      val mixedKey = key xor seed
      // The low byte of mixedKey seeds even positions and the next byte seeds odd ones; a negative
      // difference wraps into 0..255, so a low byte of 16 with a shift of 40 gives 232.
      var evenKey = (mixedKey and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key rotates right by three within eight bits and then mixes in the char just
          // decoded, so each position depends on all earlier ones of the same parity; rotating 1
          // gives 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Cached after the first call, so later calls for the same slot skip decoding and ignore
      // their key and seed.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
