/*
 * Keeps an ordered, numbered stream of data frames over a transport that can be swapped, so that
 * frames the peer has not yet confirmed can be resent after a reconnect. Outgoing data frames
 * enter through sendBytes or onReceiveFrame into an unbounded channel. One coroutine started in
 * init drains that channel: under sendMutex it stamps each frame with the next send number, keeps
 * it in outgoingFrames, and writes it out only when a transport is set and no resend is pending.
 * Incoming data frames pass through acceptFrame, which drops local frames the peer has confirmed
 * and checks the incoming number. On reconnect, sendAckFrame installs the transport, then
 * flushPendingFrames agrees on a confirmed number with the peer and resends everything that is
 * left.
 */
package com.intellij.platform.split.connection.observable

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.runAndLogException
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.api.ConnectionSession
import com.intellij.platform.split.connection.launch.TransportInfo
import com.intellij.platform.split.connection.flow.frame.AckFrame
import com.intellij.platform.split.connection.flow.frame.ControlFrame
import com.intellij.platform.split.connection.flow.frame.DataFrame
import com.intellij.platform.split.connection.flow.frame.Frame
import com.intellij.platform.split.connection.flow.frame.ReconnectFrame
import com.intellij.platform.split.connection.flow.frame.ReconnectRequestFrame
import com.intellij.platform.split.connection.settings.ConnectionSettings
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

/**
 * The lifetime bounds the sending coroutine; when it terminates, the channel is closed and the
 * drain loop ends.
 */
class FrameConnection(lifetime: Lifetime, id: String, isClient: Boolean) : ConnectionSession {

  /**
   * Starts at 1, so the first data frame taken by the sending loop is numbered 1, the next 2, and
   * so on in the order the loop takes them.
   */
  private val sendCounter = AtomicInteger(0x1)
  /**
   * Highest incoming data frame number accepted so far, with 0 meaning none yet; outgoing frames
   * and the reconnect request carry it as their confirmation.
   */
  private val receivedFrameNumber = AtomicInteger(0x0)
  /**
   * Holds frames not yet confirmed by the peer, in ascending number order, because only the
   * sending loop adds to it and it does so under the mutex; dropConfirmedFrames trims it from the
   * head.
   */
  private val outgoingFrames = LinkedBlockingQueue<DataFrame>()
  /**
   * Running total of the sizes of the frames in outgoingFrames; only enqueueFrame and pollFrame
   * change it, so the two stay in step.
   */
  private val pendingBytes = AtomicLong(0)
  private val label = run { if (isClient) "" else "" }
  /**
   * Unlimited capacity means trySend never fails for lack of room, only after the channel is
   * closed.
   */
  private val frameChannel = Channel<DataFrame>(Channel.UNLIMITED)

  /**
   * Null while disconnected; reading protocol in that state throws IllegalStateException.
   */
  private val currentTransport = AtomicReference<TransportInfo?>()
  /**
   * Re-read on every access, so each call uses whichever transport is current at that moment.
   */
  private val protocol get() = requireTransportInfo().protocol
  /**
   * Serialises numbering and enqueueing in the sending loop with the resend pass in
   * flushPendingFrames, so no new frame is written in the middle of a resend.
   */
  private val sendMutex = Mutex()

  // set together with the current transport; cleared once its pending frames were resent
  private val pendingTransport = AtomicReference<TransportInfo?>(null)

  override val name = decode(1754634090 + 4366, 1754634090 + 7297, 58220822007964L.toInt()) + id + ""
  val pendingBytesCount get() = pendingBytes.get()

  init {
    // The close lambda runs on termination, so the for loop below finishes the frames already
    // buffered and then exits.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decode(1754634090 + 4367, -1754634090 - 25940, 58220822007964L.toInt()),
      ConnectionSettings.softCancellationTimeout().value,
      { frameChannel.close() },
      Dispatchers.IO,
    ) {
      for (frame in frameChannel) {
        sendMutex.withLock {
          // The placeholder number set by the caller is overwritten here, so numbering follows
          // queue order. For example, three sends queue frames 1, 2 and 3.
          frame.number = sendCounter.getAndIncrement()
          enqueueFrame(frame)
          // With no transport, or during a pending resend, the frame is only queued;
          // flushPendingFrames writes it later if it is still unconfirmed by then.
          if (pendingTransport.get() == null && currentTransport.get() != null) {
            sendFrame(frame)
          }
        }
      }
    }
  }

  /**
   * Marks the transport as pending as well as current, so new data frames are held until
   * flushPendingFrames has resent the backlog through this same transport.
   */
  fun sendAckFrame(transportInfo: TransportInfo) {
    pendingTransport.set(transportInfo)
    currentTransport.set(transportInfo)
  }

  /**
   * The zero number is a placeholder that the sending loop replaces. The confirmed number reports
   * the last frame received, so every data frame also acknowledges incoming traffic.
   */
  fun sendBytes(bytes: ByteArray) = onReceiveFrame(DataFrame(0x0, receivedFrameNumber.get(), bytes))

  /**
   * Closed-channel and I/O failures are logged and swallowed, and a data frame stays in
   * outgoingFrames for a later resend. Any other throwable is rethrown; inside the sending loop,
   * that ends the loop.
   */
  private fun sendFrame(frame: Frame) {
    val seed = 85470211371131L.toInt()
    if (LOG.isTraceEnabled) LOG.trace(name + decode(-362146410 - 19724, -362146410 - 22782, seed) + label +
                                      decode(-362146410 - 19729, -362146410 - 10135, seed) + frame)
    try {
      protocol.sendFrame(frame)
    }
    catch (e: Throwable) {
      if (e is ClosedChannelException || e is IOException) {
        LOG.warn(name + decode(-362146410 - 19730, 362146410 + 34301, seed) + e.message, e)
        LOG.warn(name + decode(-362146410 - 19727, 362146410 + 12477, seed))
        return
      }
      LOG.error(name + decode(-362146410 - 19728, 362146410 + 37397, seed) + e.message)
      throw e
    }
  }

  /**
   * Sends frames outward despite its name. Ack and control frames are written straight away, but
   * only if the protocol reports ready. Data frames always go through the channel so that they get
   * a number. Frames of any other type are only logged.
   */
  fun onReceiveFrame(frame: Frame) {
    val seed = 65195325755602L.toInt()
    when (frame) {
      is AckFrame -> forwardAckFrame(frame)
      is DataFrame -> sendDataFrame(frame)
      is ControlFrame -> sendControlFrame(frame)
      else -> LOG.error(decode(-2017167300 - 20480, -2017167300 - 24544, seed) + AckFrame::class.simpleName +
                        decode(-2017167300 - 20479, 2017167300 + 10335, seed) + DataFrame::class.simpleName +
                        decode(-2017167300 - 20478, -2017167300 - 28679, seed) + frame +
                        decode(-2017167300 - 20477, 2017167300 + 1423, seed))
    }
  }

  /**
   * When not ready, the frame is dropped rather than queued, so it is never resent. With no
   * transport at all, the protocol getter throws.
   */
  private fun sendControlFrame(frame: ControlFrame) {
    if (protocol.isReady()) {
      sendFrame(frame)
    }
  }

  /**
   * Same rule as for control frames: the frame is dropped when not ready, and the protocol getter
   * throws without a transport.
   */
  private fun forwardAckFrame(frame: AckFrame) {
    val seed = 48148534865074L.toInt()
    if (protocol.isReady()) {
      LOG.trace {
        name + decode(-1951501230 + 8198, -1951501230 + 7770, seed) + label +
        decode(-1951501230 + 8199, -1951501230 + 24701, seed) + frame
      }
      sendFrame(frame)
    }
  }

  private fun sendDataFrame(frame: DataFrame) {
    trySendFrame(frame)
  }

  /**
   * Needs a current transport at call time, because the protocol getter throws otherwise. It
   * suspends until the protocol reports ready and returns the frame that signalled it.
   * Cancellation is rethrown without a warning; other failures are logged as warnings and
   * rethrown.
   */
  suspend fun awaitTransport(): AckFrame {
    val seed = 52863021569480L.toInt()
    LOG.trace { name + decode(-564125280 + 52096, 564125280 - 35060, seed) + currentTransport.get()?.name }
    val frame = try {
      protocol.awaitTransportReady()
    }
    catch (e: Throwable) {
      if (e !is CancellationException) LOG.warn(e)
      LOG.trace { name + decode(-564125280 + 52126, 564125280 - 35446, seed) }
      throw e
    }
    LOG.trace { name + decode(-564125280 + 52097, 564125280 - 32429, seed) }
    return frame
  }

  /**
   * The peer's confirmation is applied before validation, so local frames are trimmed even when
   * this frame is then rejected. A false result tells the caller not to process the frame.
   */
  fun acceptFrame(frame: DataFrame): Boolean {
    val seed = 124153962472365L.toInt()
    LOG.trace {
      name + decode(657184980 - 48508, 657184980 - 37450, seed) + label +
      decode(657184980 - 48501, 657184980 - 33369, seed) + frame
    }
    traceIncomingFrame(frame)
    val accepted = validateFrameNumber(frame)
    LOG.trace { name + decode(657184980 - 48502, -657184980 + 41736, seed) + accepted }
    return accepted
  }

  fun onDisconnect() {
    LOG.info(name + decode(-1816105920 - 1813, 1816105920 + 13690, 53800576474587L.toInt()))
    clearTransports()
  }

  /**
   * If the channel was closed without a cause, as the lifetime handler does, the result carries no
   * exception and the frame is silently dropped.
   */
  private fun trySendFrame(frame: DataFrame) {
    checkSendResult(frameChannel.trySend(frame))
  }

  private fun checkSendResult(result: ChannelResult<Unit>) {
    result.exceptionOrNull()?.let { throw it }
  }

  /**
   * Despite its name, it also trims outgoingFrames using the frame's confirmed number.
   */
  private fun traceIncomingFrame(frame: DataFrame) {
    LOG.trace { decode(-2142077010 - 51574, 2142077010 + 63899, 120166737120962L.toInt()) + frame }
    dropConfirmedFrames(frame.confirmedNumber)
  }

  /**
   * A gap is only warned about; any number above the last one is accepted. With last 4, frame 6
   * logs "expected 5", is accepted, and sets last to 6. Frame 4 or lower is rejected as already
   * seen.
   */
  private fun validateFrameNumber(frame: DataFrame): Boolean {
    val seed = 47935495636303L.toInt()
    if (receivedFrameNumber.get() + 0x1 != frame.number) {
      LOG.warn(name + decode(634378800 - 40060, 634378800 - 53141, seed) + label +
               decode(634378800 - 40057, 634378800 - 53222, seed) + (receivedFrameNumber.get() + 0x1) +
               decode(634378800 - 40058, -634378800 + 47955, seed) + frame.number + "")
    }
    if (receivedFrameNumber.get() < frame.number) {
      LOG.trace {
        name + decode(634378800 - 40103, 634378800 - 46999, seed) + receivedFrameNumber.get() +
        decode(634378800 - 40104, 634378800 - 42062, seed) + frame.number + ""
      }
      receivedFrameNumber.set(frame.number)
      return true
    }
    LOG.warn(name + decode(634378800 - 40101, 634378800 - 39600, seed) + receivedFrameNumber.get() +
             decode(634378800 - 40102, -634378800 + 24937, seed) + frame.number +
             decode(634378800 - 40099, -634378800 + 44325, seed))
    return false
  }

  /**
   * Order matters. It asks the peer for its last confirmed number while reporting its own, insists
   * the reply is a ReconnectFrame (otherwise IllegalStateException), drops what the peer already
   * has, and resends the rest under the mutex. Only after that does it release the pending marker.
   */
  suspend fun flushPendingFrames(originalTransport: TransportInfo) {
    val seed = 4536427327427L.toInt()
    LOG.info(name + decode(-941869020 - 8484, 941869020 + 1549, seed) + outgoingFrames.size)
    onReceiveFrame(ReconnectRequestFrame.create(receivedFrameNumber.get()))
    val frame = awaitTransport()
    check(frame is ReconnectFrame) { decode(-941869020 - 8481, -941869020 + 3906, seed) + frame + "" }
    LOG.debug { name + decode(-941869020 - 8482, -941869020 + 12765, seed) + frame.lastConfirmedNumber }
    dropConfirmedFrames(frame.lastConfirmedNumber)
    sendMutex.withLock {
      outgoingFrames.forEachIndexed { index, item ->
        LOG.debug {
          name + decode(-941869020 - 8471, -941869020 - 8122, seed) + (index + 1) +
          decode(-941869020 - 8472, 941869020 + 10709, seed) + label +
          decode(-941869020 - 8469, -941869020 + 7699, seed) + item
        }
        // stop resending once the transport was replaced or the coroutine is no longer active
        if (currentTransport.get() != originalTransport || !coroutineContext.isActive) return
        // A failed resend is logged and the loop goes on with the next frame.
        LOG.runAndLogException { sendFrame(item) }
      }
      // Clears the marker only if it still refers to originalTransport, so a transport set by a
      // later sendAckFrame stays pending for its own flush.
      pendingTransport.compareAndExchange(originalTransport, null)
    }
  }

  /**
   * The idea is to forget about the frames that are not interesting anymore.
   */
  private fun dropConfirmedFrames(remoteFrameConfirmedNumber: Int) {
    val seed = 133299323180514L.toInt()
    // Walks from the head. With queued 3, 4, 5 and confirmation 4: frame 3 is removed, frame 4 is
    // removed, and the walk returns, leaving 5. With confirmation 2, the head 3 is not below it,
    // so nothing is removed. With confirmation 9, every frame is removed and the walk ends on an
    // empty queue.
    while (outgoingFrames.isNotEmpty()) {
      val pendingFrame = peekFrame()
      if (pendingFrame.number == remoteFrameConfirmedNumber) {
        pollFrame()
        return
      }
      if (pendingFrame.number >= remoteFrameConfirmedNumber) {
        LOG.trace {
          name + decode(-718132530 - 64949, -718263600 + 61286, seed) + label +
          decode(-718132530 - 64932, 718263600 - 63602, seed) + remoteFrameConfirmedNumber +
          decode(-718132530 - 64931, -718132530 - 59604, seed) + pendingFrame.number +
          decode(-718132530 - 64947, 718263600 - 58274, seed) + remoteFrameConfirmedNumber + ""
        }
        break
      }

      LOG.trace {
        name + decode(-718132530 - 64949, -718263600 + 61286, seed) + label +
        decode(-718132530 - 64934, -718263600 + 58101, seed) + remoteFrameConfirmedNumber +
        decode(-718132530 - 64933, 718263600 - 58607, seed) + pendingFrame.number +
        decode(-718132530 - 64947, 718263600 - 58274, seed) + remoteFrameConfirmedNumber + ""
      }
      pollFrame()
    }
  }

  private fun enqueueFrame(frame: DataFrame) {
    LOG.trace { name + decode(190968990 + 48523, 190968990 + 57530, 50611703581439L.toInt()) + frame }
    // The size is added after the offer; pollFrame subtracts it again on removal.
    outgoingFrames.offer(frame)
    pendingBytes.addAndGet(frame.size.toLong())
  }

  /**
   * Requires a non-empty queue, since poll returns null when empty and frame.size would then fail;
   * dropConfirmedFrames checks this first.
   */
  private fun pollFrame(): DataFrame {
    val frame = outgoingFrames.poll()
    pendingBytes.addAndGet(-frame.size.toLong())
    return frame
  }

  private fun peekFrame(): DataFrame = outgoingFrames.peek()

  /**
   * Afterwards any protocol access throws, and the sending loop only queues frames until
   * sendAckFrame installs a new transport.
   */
  private fun clearTransports() {
    currentTransport.set(null)
    pendingTransport.set(null)
  }

  private fun requireTransportInfo(): TransportInfo =
    currentTransport.get() ?: throw IllegalStateException(
      name + decode(-1655676240 - 41488, -1655676240 - 41747, 50622140282946L.toInt()))

  private companion object {
    // Built once when the companion is initialised. decodedStrings caches each entry lazily, in a
    // slot with the same index.
    private val encodedStrings: Array<String?> = loadEncodedStrings()
    private val decodedStrings: Array<String?> = arrayOfNulls(51)

    // Reads the encoded string table: each chunk is prefixed by its length and masked with a seed
    private fun loadEncodedStrings(): Array<String?> {
      // Cuts the blob into chunks: each chunk's length is taken from the character after the
      // previous chunk. Each character is XORed with the seed combined with a mask that cycles
      // through seven values. After the first blob it switches to a second one with its own
      // starting length and seed, then returns the table.
      val strings = arrayOfNulls<String>(51)
      var count = 0
      var blob = ""
      var chunkLength = 8
      var position = -1
      var seed = 37
      var lastBlob = false
      while (true) {
        position++
        val chars = blob.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val mask = when (index % 7) {
            0 -> 31; 1 -> 97; 2 -> 28; 3 -> 31; 4 -> 82; 5 -> 109; else -> 70
          }
          chars[index] = (chars[index].code xor (seed xor mask)).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < blob.length) {
          chunkLength = blob[position].code
        }
        else if (!lastBlob) {
          // the second table uses its own chunk length and seed
          blob = ""
          chunkLength = 9
          position = -1
          seed = 12
          lastBlob = true
        }
        else {
          return strings
        }
      }
    }

    private fun decode(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 51 slots or the array
      // access throws.
      val index = (id xor salt xor 0xffffb8e6.toInt()) and 0xffff
      // Each entry is decoded at most once; later calls return the cached, interned string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first character picks a shift from this table. Codes outside 0 to
        // 254 fall to the default.
        val shift = when (chars[0].code and 0xff) {
          0 -> 182; 1 -> 249; 2 -> 175; 3 -> 39; 4 -> 57; 5 -> 93; 6 -> 203; 7 -> 54; 8 -> 196; 9 -> 113
          10 -> 122; 11 -> 155; 12 -> 199; 13 -> 84; 14 -> 117; 15 -> 101; 16 -> 137; 17 -> 74; 18 -> 38; 19 -> 248
          20 -> 100; 21 -> 209; 22 -> 160; 23 -> 190; 24 -> 188; 25 -> 118; 26 -> 193; 27 -> 61; 28 -> 171; 29 -> 34
          30 -> 112; 31 -> 28; 32 -> 48; 33 -> 185; 34 -> 62; 35 -> 111; 36 -> 183; 37 -> 253; 38 -> 138; 39 -> 132
          40 -> 170; 41 -> 55; 42 -> 0; 43 -> 244; 44 -> 184; 45 -> 140; 46 -> 227; 47 -> 13; 48 -> 14; 49 -> 17
          50 -> 198; 51 -> 210; 52 -> 125; 53 -> 71; 54 -> 240; 55 -> 195; 56 -> 215; 57 -> 116; 58 -> 222; 59 -> 221
          60 -> 37; 61 -> 83; 62 -> 87; 63 -> 143; 64 -> 18; 65 -> 181; 66 -> 115; 67 -> 24; 68 -> 76; 69 -> 77
          70 -> 246; 71 -> 121; 72 -> 255; 73 -> 243; 74 -> 219; 75 -> 167; 76 -> 109; 77 -> 161; 78 -> 36; 79 -> 31
          80 -> 166; 81 -> 242; 82 -> 33; 83 -> 119; 84 -> 169; 85 -> 1; 86 -> 25; 87 -> 205; 88 -> 178; 89 -> 226
          90 -> 223; 91 -> 72; 92 -> 173; 93 -> 94; 94 -> 97; 95 -> 148; 96 -> 52; 97 -> 89; 98 -> 202; 99 -> 110
          100 -> 251; 101 -> 88; 102 -> 15; 103 -> 123; 104 -> 90; 105 -> 80; 106 -> 252; 107 -> 78; 108 -> 79; 109 -> 133
          110 -> 106; 111 -> 35; 112 -> 75; 113 -> 68; 114 -> 98; 115 -> 217; 116 -> 162; 117 -> 3; 118 -> 201; 119 -> 176
          120 -> 207; 121 -> 177; 122 -> 151; 123 -> 22; 124 -> 216; 125 -> 154; 126 -> 128; 127 -> 180; 128 -> 64; 129 -> 144
          130 -> 186; 131 -> 66; 132 -> 179; 133 -> 73; 134 -> 19; 135 -> 96; 136 -> 114; 137 -> 156; 138 -> 91; 139 -> 99
          140 -> 136; 141 -> 159; 142 -> 142; 143 -> 69; 144 -> 139; 145 -> 50; 146 -> 126; 147 -> 41; 148 -> 145; 149 -> 5
          150 -> 130; 151 -> 239; 152 -> 107; 153 -> 194; 154 -> 233; 155 -> 103; 156 -> 208; 157 -> 191; 158 -> 95; 159 -> 129
          160 -> 235; 161 -> 8; 162 -> 65; 163 -> 141; 164 -> 16; 165 -> 67; 166 -> 231; 167 -> 197; 168 -> 237; 169 -> 174
          170 -> 29; 171 -> 200; 172 -> 150; 173 -> 51; 174 -> 26; 175 -> 2; 176 -> 10; 177 -> 102; 178 -> 164; 179 -> 245
          180 -> 131; 181 -> 250; 182 -> 146; 183 -> 241; 184 -> 42; 185 -> 70; 186 -> 172; 187 -> 46; 188 -> 47; 189 -> 238
          190 -> 81; 191 -> 124; 192 -> 82; 193 -> 234; 194 -> 21; 195 -> 85; 196 -> 189; 197 -> 192; 198 -> 228; 199 -> 224
          200 -> 6; 201 -> 92; 202 -> 44; 203 -> 153; 204 -> 40; 205 -> 108; 206 -> 9; 207 -> 149; 208 -> 104; 209 -> 45
          210 -> 157; 211 -> 225; 212 -> 152; 213 -> 236; 214 -> 53; 215 -> 4; 216 -> 12; 217 -> 232; 218 -> 7; 219 -> 212
          220 -> 32; 221 -> 158; 222 -> 134; 223 -> 147; 224 -> 120; 225 -> 56; 226 -> 63; 227 -> 23; 228 -> 59; 229 -> 27
          230 -> 220; 231 -> 213; 232 -> 165; 233 -> 168; 234 -> 58; 235 -> 105; 236 -> 127; 237 -> 163; 238 -> 214; 239 -> 218
          240 -> 211; 241 -> 49; 242 -> 20; 243 -> 30; 244 -> 60; 245 -> 254; 246 -> 11; 247 -> 229; 248 -> 43; 249 -> 206
          250 -> 204; 251 -> 86; 252 -> 187; 253 -> 247; 254 -> 135
          else -> 230
        }
        val mixed = seed xor salt
        // Subtraction wraps into 0 to 255. For example, a low byte of 10 with a shift of 40 gives
        // -30, plus 256, which is 226.
        var evenMask = (mixed and 0xff) - shift
        if (evenMask < 0) evenMask += 256
        // The odd-position mask starts from the second byte of seed xor salt, shifted the same
        // way.
        var oddMask = ((mixed and 0xffff) ushr 8) - shift
        if (oddMask < 0) oddMask += 256
        // Even and odd positions keep separate masks. After each character, its mask is rotated
        // right by three bits within eight bits (1 becomes 32) and XORed with the decoded
        // character, so each output depends on earlier characters of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenMask).toChar()
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
