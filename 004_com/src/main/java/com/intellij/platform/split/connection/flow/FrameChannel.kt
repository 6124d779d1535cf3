/*
 * Carries length-prefixed frames over a ByteChannel. send writes a 4-byte size and the payload
 * straight to the channel, while open starts an IO coroutine that reads frames into an unbounded
 * queue and puts any read failure into a second queue. Frames leave the queue in one of two ways:
 * receive takes them directly while the connection is opened and not closed, and after close two
 * coroutines forward both queues into shared flows that onFrame and onError subscribers collect.
 * open must come before receive, and open and close each act only on their first call.
 */
package com.intellij.platform.split.connection.flow

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.api.ConnectionSession
import com.intellij.platform.split.connection.flow.frame.AckFrame
import com.intellij.platform.split.connection.flow.frame.ControlFrame
import com.intellij.platform.split.connection.flow.frame.Frame
import com.intellij.platform.split.connection.flow.frame.FrameDecoder
import com.intellij.platform.split.connection.flow.frame.FrameException
import com.jetbrains.rd.platform.util.readAll
import com.jetbrains.rd.platform.util.writeAll
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The lifetime passed here scopes every coroutine this class launches: the reader, the pumps and
 * each subscriber.
 */
class FrameChannel(
  private val lifetime: Lifetime,
  name: String,
  private val channel: ByteChannel,
) : Connection, ConnectionSession {

  override val name: String = decodeString(1979212874, 1979210393, 1979219101) + name

  /**
   * A MutableSharedFlow built with no arguments keeps no replay, so a frame emitted while no
   * handler is collecting is dropped, and a handler registered later never sees it.
   */
  private val incoming = FlowOwner<Frame>(decodeString(1979212877, -1979196380, 1979219101), MutableSharedFlow())

  /**
   * A capacity of Int.MAX_VALUE is the unlimited channel, so the reader never suspends on a slow
   * consumer. Sending after the reader closes this channel throws rather than queues.
   */
  internal val outgoing = NamedChannel<Frame>(decodeString(1979212876, -1979194992, 1979219101), Channel(Int.MAX_VALUE))

  private val errors = FlowOwner<Throwable>(decodeString(1979212879, -1979189808, 1979219101), MutableSharedFlow())

  internal val errorChannel = NamedChannel<Throwable>(decodeString(1979212878, -1979194655, 1979219101), Channel(Int.MAX_VALUE))

  internal val socketChannel: ByteChannel get() = channel

  private val closed = AtomicBoolean(false)

  private val opened = AtomicBoolean(false)

  init {
    // Both channels are closed only in the reader's finally block, so these hooks log the end of
    // reading, with the cause if one was passed to close.
    outgoing.channel.invokeOnClose { logCloseError(this, it) }
    errorChannel.channel.invokeOnClose { logErrorClosed(this, it) }
  }

  private val isClosed get() = closed.get()

  private val isOpened get() = opened.get()

  // A frame goes out as a 4-byte length followed by its payload.
  override fun send(frame: Frame) {

    val buffer = frame.buffer
    // The payload is always taken from position 0 up to the buffer's limit, whatever position the
    // caller left.
    buffer.rewind()
    val frameSize = buffer.remaining()

    val bufferSize = HEADER_SIZE + frameSize
    if (logger.isTraceEnabled) {
      logger.trace(name + decodeString(1502880655, -1502889678, 1502886738) + frameSize + decodeString(1502880652, 1502876554, 1502886738))
    }
    // For example, a 100-byte frame needs 104 bytes and fits in a slice of the per-thread 64 KB
    // buffer. A 65,533-byte frame needs 65,537 bytes, which is over 65,536, so it gets its own
    // allocation.
    val sendBuffer = if (bufferSize > BUFFER_SIZE) {
      ByteBuffer.allocate(bufferSize)
    }
    else sendBuffers.get().slice().apply {
      limit(bufferSize)
    }
    sendBuffer.putInt(frameSize)
    sendBuffer.put(buffer)
    sendBuffer.rewind()

    // The frame is encoded before this check, and on a closed channel it is dropped without an
    // error.
    if (!channel.isOpen) {
      if (logger.isTraceEnabled) {
        logger.trace(name + decodeString(1502880653, -1502874638, 1502886738))
      }
      return
    }
    // A false result from writeAll becomes an IllegalStateException for the caller.
    check(channel.writeAll(sendBuffer)) { name + decodeString(1502880650, -1502883137, 1502886738) }
  }

  override fun onFrame(lifetime: Lifetime, filter: (frame: Frame) -> Boolean, handler: (frame: Frame) -> Unit) {
    subscribeFlow(lifetime, incoming, filter, handler)
  }

  override fun onError(lifetime: Lifetime, handler: (error: Throwable) -> Unit) {
    subscribeFlow(lifetime, errors, handler = handler)
  }

  override fun close() {

    // A repeated close only logs a warning, so only one pair of pumps is ever started.
    if (!closed.compareAndSet(false, true)) {
      logger.warn(name + decodeString(-1940178675, -1940192286, -1940184632))
      return
    }

    // From here on, frames and errors reach subscribers only through the flows. Each pump ends
    // once its channel is closed and drained.
    pumpQueue(outgoing, incoming)
    pumpQueue(errorChannel, errors)
  }

  @Throws(FrameException::class)
  override suspend fun receive(): AckFrame {

    // receive reads the same queue the close pumps drain, so it is allowed only after open and
    // before close.
    check(isOpened) {
      decodeString(-931979723, 931956169, -931985677)
    }
    check(!isClosed) {
      decodeString(-931979724, -931963791, -931985677)
    }

    // Suspends until the reader queues a frame. If the reader has finished and closed the queue,
    // this throws instead.
    val frame = outgoing.channel.receive()
    if (frame is AckFrame) {
      if (logger.isTraceEnabled) {
        logger.trace(name + decodeString(-931979725, 931962769, -931985677) + frame)
      }
      return frame
    }
    // Control frames are skipped by calling receive again until an ack or some other frame
    // arrives.
    if (frame is ControlFrame) {
      return receive()
    }
    // Any frame that is neither an ack nor a control frame is reported as a FrameException naming
    // the expected AckFrame class.
    throw FrameException(AckFrame::class.java, frame)
  }

  override fun open() {
    if (logger.isDebugEnabled) {
      logger.debug(name + decodeString(1249019542, 1249026899, 1249025620), null)
    }

    // Opening needs a live byte channel. The check comes before the opened flag, so a failed open
    // can be retried.
    check(channel.isOpen) { name + decodeString(1249019543, -1249044884, 1249025620) + channel }

    if (!opened.compareAndSet(false, true)) {
      logger.info(name + decodeString(1249019544, 1249027991, 1249025620))
      return
    }

    // Reads frames from the byte channel and queues them until the channel ends.
    lifetime.launch(Dispatchers.IO) {
      try {
        while (channel.isOpen) {
          // A null frame means the stream ended or the header could not be fully read, and the
          // loop ends without an error.
          val frame = readFrame() ?: break
          sendFrame(frame)
        }
      }
      catch (e: Throwable) {
        sendError(e)
      }
      finally {
        // Closing both queues here ends the close pumps and makes a waiting receive throw once the
        // queue is empty.
        outgoing.channel.close()
        errorChannel.channel.close()
      }
    }
  }

  internal fun readFrame(): Frame? {

    // The header is read through a 4-byte view at the start of the per-thread buffer, so the
    // shared buffer's own position is not moved by the read.
    val headerBuffer = headerBuffers.get().apply {
      rewind()
    }.slice().apply {
      limit(HEADER_SIZE)
    }

    if (!channel.isOpen) {
      logger.warn(name + decodeString(-1228253548, -1228262826, -1228255655))
      return null
    }
    if (!channel.readAll(headerBuffer)) {
      logger.warn(name + decodeString(-1228253545, 1228266833, -1228255655))
      return null
    }
    // ByteBuffer defaults to big-endian, matching putInt in send. For example, header bytes 00 00
    // 01 00 give a size of 256.
    headerBuffers.get().rewind()
    val frameSize = headerBuffers.get().getInt()
    // Sizes below zero or above MAX_FRAME_SIZE raise IllegalStateException, which the reader loop
    // queues as an error.
    if (frameSize < NONE) {
      error(name + decodeString(-1228253546, -1228256750, -1228255655) + frameSize)
    }
    if (frameSize > MAX_FRAME_SIZE) {
      error(name + decodeString(-1228253551, -1228247924, -1228255655) + frameSize + decodeString(-1228253552, 1228270154, -1228255655))
    }
    // A payload of up to 64 KB reuses the same per-thread buffer and overwrites the header, which
    // has already been read. A size of 0 gives an empty view and reads nothing.
    val buffer = if (frameSize <= BUFFER_SIZE) {
      headerBuffers.get().apply {
        rewind()
      }
    }
    else ByteBuffer.allocate(frameSize)

    val frameBuffer = buffer.slice().apply {
      limit(frameSize)
    }

    // The header was complete but the payload stopped short, so this raises an error instead of
    // returning null.
    check(channel.readAll(frameBuffer)) { name + decodeString(-1228253550, -1228246687, -1228255655) + frameSize }

    buffer.rewind()
    // A fresh view limited to the frame size is passed to the decoder, so it starts at position 0
    // and cannot read past this frame.
    val decodeBuffer = buffer.slice().apply {
      limit(frameSize)
    }
    val frame = FrameDecoder.decode(decodeBuffer)
    if (logger.isTraceEnabled) {
      logger.trace(name + decodeString(-1228253523, -1228254899, -1228255655) + frame)
    }
    return frame
  }

  internal suspend fun sendFrame(frame: Frame) {
    pushEntry(outgoing, frame)
  }

  internal suspend fun sendError(e: Throwable) {
    pushEntry(errorChannel, e)
  }

  private suspend fun <T> pushEntry(channel: NamedChannel<T>, entry: T) {
    if (logger.isTraceEnabled) {
      logger.trace(name + decodeString(728847112, 728849768, 728845309) + channel.name + decodeString(728847115, 728836582, 728845309) + entry)
    }
    // On these unlimited channels send does not wait for space, so this suspends only in name.
    channel.channel.send(entry)
  }

  private fun <T> subscribeFlow(lifetime: Lifetime, flow: FlowOwner<T>, filter: (T) -> Boolean = { true }, handler: (T) -> Unit) {
    if (logger.isDebugEnabled) {
      logger.debug(decodeString(-1088638813, 1088634072, -1088640940) + flow.name, null)
    }
    // A closed connection only gets a warning here, and the subscription is still launched.
    if (isClosed) {
      logger.warn(name + decodeString(-1088638812, 1088622848, -1088640940))
    }
    lifetime.launch(Dispatchers.IO) {
      // Each handler runs inside the collector. While it runs, the pump's emit waits, so a slow
      // handler delays delivery to every subscriber.
      flow.flow.collect {
        if (filter(it)) handler(it)
      }
    }
  }

  private fun <T> pumpQueue(channel: NamedChannel<T>, flow: FlowOwner<T>) {
    lifetime.launch(Dispatchers.IO) {
      for (entry in channel.channel) {
        flow.flow.emit(entry)
      }
    }
  }

  companion object {

    val logger: Logger = Logger.getInstance(FrameChannel::class.java)

    /**
     * This 64 KB size decides both whether send reuses its per-thread buffer and whether readFrame
     * reuses its per-thread buffer.
     */
    private const val BUFFER_SIZE = 1024 * 64

    private const val HEADER_SIZE = Int.SIZE_BYTES

    private const val NONE = 0

    /**
     * Keeping one buffer per thread lets readers on different threads avoid sharing bytes. send
     * and readFrame use separate buffers, so they do not collide on the same thread.
     */
    private val headerBuffers = ThreadLocal.withInitial {
      ByteBuffer.allocate(BUFFER_SIZE)
    }

    private val sendBuffers = ThreadLocal.withInitial {
      ByteBuffer.allocate(BUFFER_SIZE)
    }

    /**
     * Frames up to 300,000,000 bytes are accepted, and anything larger is rejected before any
     * buffer is allocated.
     */
    private const val MAX_FRAME_SIZE = 300_000_000

    private fun logCloseError(w: FrameChannel, e: Throwable?) {
      if (logger.isDebugEnabled) {
        logger.debug(w.name + decodeString(81714123, -81700979, 81707834) + e, null)
      }
    }

    private fun logErrorClosed(w: FrameChannel, e: Throwable?) {
      if (logger.isDebugEnabled) {
        logger.debug(w.name + decodeString(961832245, -961827983, 961838535) + e, null)
      }
    }

    // Encoded string table: length-prefixed segments, each XORed with a rotating key.
    private val strings: Array<String?> = run {
      val keys = intArrayOf(52, 27, 81, 74, 31, 72, 27)
      val result = arrayOfNulls<String>(40)
      var count = 0
      var data = ""
      var dataLength = data.length
      var segmentLength = 8
      var index = -1
      var key = 27
      var lastPart = false
      while (true) {
        index++
        val chars = data.substring(index, index + segmentLength).toCharArray()
        var pos = 0
        do {
          chars[pos] = (chars[pos].code xor (key xor keys[pos % 7])).toChar()
          pos++
        } while (pos < chars.size)
        result[count++] = String(chars).intern()
        index += segmentLength
        if (index < dataLength) {
          segmentLength = data[index].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = data.length
        segmentLength = 42
        index = -1
        key = 39
        lastPart = true
      }
      result
    }

    /**
     * Each decoded entry is cached here after its first use, so later calls return the same
     * interned string.
     */
    private val decodedStrings = arrayOfNulls<String>(40)

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The id, the key and a constant are combined and cut to 16 bits to choose the table slot.
      // The seed and key then set two rolling values that alternate over even and odd characters.
      val index = id xor key xor 0x18d4 and 0xffff
      if (decodedStrings[index] == null) {
        val chars = strings[index]!!.toCharArray()
        val shift = decodeTable[chars[0].code and 0xff]
        val mix = seed xor key
        var evenKey = (mix and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mix and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (pos in 0 until chars.size) if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[pos].code) and 0xff
        }
        else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[pos].code) and 0xff
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    private val decodeTable = intArrayOf(
      225, 198, 60, 254, 228, 181, 29, 208, 54, 195, 76, 42, 22, 11, 205, 217,
      99, 243, 218, 136, 248, 246, 34, 202, 210, 94, 173, 189, 47, 201, 25, 33,
      206, 116, 239, 114, 234, 0, 24, 232, 139, 230, 35, 67, 179, 56, 152, 93,
      245, 140, 141, 226, 174, 108, 219, 126, 71, 9, 90, 156, 162, 212, 130, 17,
      109, 125, 169, 8, 211, 221, 102, 86, 4, 63, 19, 186, 251, 143, 12, 2,
      222, 182, 123, 69, 238, 242, 77, 113, 180, 44, 131, 18, 138, 153, 214, 171,
      160, 247, 30, 158, 107, 199, 46, 59, 106, 122, 101, 167, 168, 5, 53, 27,
      236, 41, 144, 97, 64, 223, 31, 250, 128, 231, 32, 3, 14, 83, 147, 203,
      16, 50, 207, 255, 85, 88, 233, 175, 172, 235, 149, 115, 229, 216, 159, 134,
      37, 89, 192, 118, 6, 224, 249, 187, 49, 120, 252, 163, 133, 10, 240, 103,
      148, 196, 165, 84, 28, 45, 184, 137, 66, 75, 20, 132, 95, 121, 40, 161,
      157, 213, 154, 100, 185, 215, 204, 72, 253, 227, 194, 61, 104, 119, 237, 145,
      39, 191, 21, 82, 96, 73, 65, 1, 200, 209, 183, 7, 43, 26, 117, 166,
      112, 23, 127, 110, 68, 129, 151, 57, 74, 177, 105, 80, 36, 193, 62, 13,
      58, 190, 78, 55, 146, 176, 178, 150, 87, 135, 48, 241, 81, 170, 52, 98,
      15, 111, 197, 188, 51, 142, 79, 220, 244, 91, 155, 164, 124, 38, 70, 92)
  }
}
