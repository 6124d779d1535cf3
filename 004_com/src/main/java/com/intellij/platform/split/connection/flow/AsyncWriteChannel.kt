/*
 * Wraps a channel that supports both plain and gathering writes so that writes are queued and sent
 * by one dedicated daemon thread, while reads and close go straight to the wrapped channel. write
 * copies the caller's remaining bytes into a new buffer, enqueues it and returns at once. The
 * flush thread waits up to one second for a buffer, sleeps for the flush timeout so more buffers
 * can pile up, then drains the queue and sends everything in one gathering write. A failed write
 * closes the channel, and some failures are also stored in shared state, which stops the thread
 * loop and makes later writes rethrow. When the lifetime ends, the thread is interrupted and
 * joined on the application executor.
 */
package com.intellij.platform.split.connection.flow

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.api.ConnectionSession
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.platform.util.copyRemaining
import com.jetbrains.rd.util.RdDefaultErrorLoggerHolder
import com.jetbrains.rd.util.error
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import tlschannel.NeedsWriteException
import java.nio.ByteBuffer
import java.nio.channels.ByteChannel
import java.nio.channels.ClosedByInterruptException
import java.nio.channels.ClosedChannelException
import java.nio.channels.GatheringByteChannel
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * T must be both kinds of channel because flush sends a whole array of buffers in one gathering
 * write, while read and write use the single-buffer form.
 */
class AsyncWriteChannel<T>(
  private val lifetime: Lifetime,
  private val sessionName: String,
  private val channel: T,
  private val flushTimeout: Duration,
  ) : ConnectionSession, ByteChannel where T : ByteChannel, T : GatheringByteChannel {

  /**
   * Buffers waiting to be written to the channel by the flush thread.
   */
  private val queue: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()

  /**
   * Holds the failure recorded by the flush thread; while it is non-null the flush loop exits and
   * write rethrows it. The shown code never clears it.
   */
  private val failure = AtomicReference<Throwable?>(null)
  /**
   * Prefix for log messages, built from a table string and the session name; it is also returned
   * as the session name.
   */
  private val tag = decodeString(-1708497450 + 3906, 1708497450 - 1192, 49617170713161L.toInt()) + sessionName + ""

  override val name: String
    get() = tag

  init {
    // The thread starts as soon as the object is built. As a daemon it does not keep the JVM
    // running.
    val flushThread = thread(isDaemon = true,
                             name = decodeString(-1708497450 + 3913, 1708497450 + 3156, 49617170713161L.toInt()) + sessionName,
                             priority = Thread.MAX_PRIORITY) {
      val key = 63421083971880L.toInt()
      Logs.logger().debug(decodeString(-1596825810 - 37057, 1596825810 + 43445, key) + sessionName +
                          decodeString(-1596825810 - 37068, -1596825810 - 51652, key))
      try {
        while (failure.get() == null && !Thread.currentThread().isInterrupted) {
          Logs.logger().trace { name + decodeString(-1596825810 - 37067, -1596825810 - 52677, key) }
          // Returns null if nothing arrives within 1000 ms; flush(null) then sends only what was
          // queued during the sleep, or returns if the queue is still empty.
          val buffer = queue.poll(1000, TimeUnit.MILLISECONDS)
          Logs.logger().trace { name + decodeString(-1596825810 - 37070, -1596825810 - 50056, key) + queue.size }
          // Delays each batch by the flush timeout. For example, with 50 ms, every buffer queued
          // within 50 ms after the first one goes out in the same gathering write. The sleep can
          // be interrupted, which ends the thread.
          Thread.sleep(flushTimeout.toLong(DurationUnit.MILLISECONDS))
          flush(buffer)
          // Keeps draining while writers add buffers, so a steady stream is never paced by the
          // one-second poll. It stops early once a failure is recorded.
          while (queue.isNotEmpty() && failure.get() == null) {
            flush()
          }
        }
      }
      catch (e: InterruptedException) {
        // Interruption is the normal stop signal sent by interruptAndJoin.
        Logs.logger().debug { name + decodeString(-1596825810 - 37069, 1596825810 + 30791, key) }
      }
      catch (e: Throwable) {
        Logs.logger().error(name + decodeString(-1596825810 - 37064, -1596825810 - 51824, key) + e.message, e)
      }
      Logs.logger().debug { name + decodeString(-1596825810 - 37063, 1596825810 + 51925, key) }
    }
    // Registers the stop only if the lifetime is still alive.
    lifetime.onTerminationIfAlive {
      scheduleThreadStop(flushThread)
    }
  }

  /**
   * Reports only the wrapped channel's state. It does not consider the lifetime or a recorded
   * failure.
   */
  override fun isOpen(): Boolean {
    val res = channel.isOpen
    return res
  }

  /**
   * Closes only the wrapped channel. The flush thread runs until the lifetime ends or a failure is
   * recorded.
   */
  override fun close() {
    Logs.logger().trace { name + decodeString(929810580 - 16366, 929810580 + 7463, 2503036123122L.toInt()) }
    channel.close()
  }

  override fun read(dst: ByteBuffer): Int {
    return channel.read(dst)
  }

  override fun write(src: ByteBuffer): Int {
    val key = 71520374577224L.toInt()
    // Rejects writes once the channel is closed or the lifetime has ended, before any recorded
    // failure is checked.
    if (!isOpen() || lifetime.isNotAlive) {
      Logs.logger().trace {
        name + decodeString(-579198330 + 50317, 579198330 - 49519, key) + isOpen() +
        decodeString(-579198330 + 50314, -579198330 + 35004, key) + lifetime.isAlive
      }
      throw ClosedChannelException()
    }
    // Passes a failure from the flush thread on to the writer at its next call.
    failure.get()?.let {
      Logs.logger().trace { name + decodeString(-579198330 + 50315, 579198330 - 56229, key) }
      throw it
    }

    val size = src.remaining()
    // An empty source queues nothing and reports 0 bytes.
    if (size <= 0) {
      return 0
    }

    // The bytes are copied into a fresh array, so the queued data does not share storage with the
    // caller's buffer.
    val data = src.copyRemaining()

    // The queue has no capacity bound, so put does not wait for space.
    queue.put(ByteBuffer.wrap(data))
    Logs.logger().trace {
      name + decodeString(-579198330 + 50320, 579198330 - 34978, key) + size +
      decodeString(-579198330 + 50321, -579198330 + 50153, key)
    }

    // Reports the full size as written, although the bytes reach the channel later on the flush
    // thread.
    return size
  }

  private fun flush(firstElement: ByteBuffer? = null) {
    val key = 137498582732442L.toInt()
    val buffer = ArrayList<ByteBuffer>()
    firstElement?.let {
      buffer.add(it)
    }

    // Moves every buffer queued so far into the batch, after the optional buffer that was already
    // polled.
    queue.drainTo(buffer)
    if (buffer.isEmpty()) {
      return
    }
    try {
      val all = buffer.toTypedArray()
      Logs.logger().trace {
        name + decodeString(500294190 + 3992, 500294190 - 18679, key) + buffer.sumOf { it.remaining() } +
        decodeString(500294190 + 3993, 500294190 + 7418, key)
      }
      // A gathering write may send only part of the data. Writing the same array again continues
      // from each buffer's advanced position until all are empty.
      while (buffer.any { it.hasRemaining() }) {
        channel.write(all)
      }
    }
    catch (e: ClosedByInterruptException) {
      // Closing and interruption exceptions close the channel without being recorded, so write
      // then fails through its isOpen check rather than by rethrowing.
      handleWriteFailure(e, buffer)
    }
    catch (e: InterruptedException) {
      handleWriteFailure(e, buffer)
    }
    catch (e: ClosedChannelException) {
      handleWriteFailure(e, buffer)
    }
    catch (e: NeedsWriteException) {
      handleWriteFailure(e, buffer)
    }
    catch (e: Throwable) {
      // Any other throwable is recorded first, so the flush loop stops and the next write rethrows
      // it.
      recordFailure(e)
      handleWriteFailure(e, buffer)
    }
  }

  /**
   * Joining runs on a pool thread so the lifetime's termination callback does not block for up to
   * a second.
   */
  private fun scheduleThreadStop(flushThread: Thread) {
    Logs.logger().trace { name + decodeString(-898353780 - 39745, 898353780 + 30132, 41125210236169L.toInt()) }
    AppExecutorUtil.getAppExecutorService().execute {
      interruptAndJoin(flushThread, this)
    }
  }

  /**
   * Buffers in the failed batch are not queued again. Bytes still left in them are only reported
   * by the second warning.
   */
  private fun handleWriteFailure(t: Throwable, buffers: List<ByteBuffer>) {
    val key = 70217195844869L.toInt()
    Logs.logger().warn(name + decodeString(1224455940 + 37698, -1224455940 - 25410, key), t)
    if (buffers.any { it.hasRemaining() }) {
      Logs.logger().warn(name + decodeString(1224455940 + 37697, 1224455940 + 32103, key))
    }
    // Skips closing a channel that is already closed.
    if (!isOpen()) return
    Logs.logger().info(name + decodeString(1224455940 + 37696, -1224455940 - 49702, key))
    close()
  }

  /**
   * A failure whose message contains a fixed table string (matched case-insensitively) is only
   * logged. Any other failure is stored and stops the flush thread.
   */
  private fun recordFailure(t: Throwable) {
    val key = 52098460672776L.toInt()
    if (t.message?.contains(decodeString(-507371970 + 15888, 507371970 - 5140, key), ignoreCase = true) == true) {
      Logs.logger().warn(name + decodeString(-507371970 + 15889, 507371970 + 5879, key) + isOpen())
      return
    }

    Logs.logger().warn(name + decodeString(-507371970 + 15886, -507371970 - 1197, key), t)
    failure.set(t)
  }

  companion object {
    /**
     * Table entries still in their encoded form; decodeString indexes into it.
     */
    private val encryptedStrings: Array<String?>

    /**
     * Lazily filled cache with one slot per table entry.
     */
    private val decodedStrings: Array<String?>

    // Key offset for an entry, chosen by the entry's first character.
    private val keyOffsets: IntArray = intArrayOf(0x4e, 0x22, 0xa7, 0x9f, 0xca, 0xc8, 0xa3, 0xeb, 0x95, 0x73, 0xa5, 0xde, 0xd0, 0xdd, 0x59, 0x43, 0x23, 0x76, 0xce, 0x17, 0x1c, 0x10, 0xbd, 0x78, 0x5a, 0x1e, 0x29, 0xc4, 0x40, 0x5e, 0x88, 0x54, 0x79, 0x92, 0xcb, 0xf4, 0xf0, 0x49, 0x97, 0x60, 0xcf, 0xbc, 0xda, 0x16, 0xfd, 0x42, 0x7e, 0x3a, 0x4d, 0xef, 0x93, 0x8a, 0x90, 0x71, 0xf8, 0x64, 0x4f, 0xe1, 0x27, 0x33, 0x4a, 0x3b, 0x9, 0xc9, 0xa, 0x11, 0xdf, 0x9e, 0xa2, 0x34, 0x7, 0x6a, 0x80, 0xdb, 0x1f, 0xf, 0x4c, 0xec, 0x18, 0xcd, 0x2d, 0x5, 0x96, 0x35, 0xd6, 0x2b, 0xba, 0xb2, 0xae, 0xfa, 0xdc, 0x6f, 0xd9, 0xc3, 0x2e, 0x56, 0x85, 0x5f, 0xc6, 0xc, 0x4b, 0xa8, 0x8b, 0xf1, 0xa4, 0x45, 0x87, 0x72, 0xb7, 0x50, 0xab, 0xa6, 0xa1, 0x98, 0x39, 0xb5, 0x7f, 0x5d, 0xe2, 0xc1, 0x19, 0x67, 0x30, 0xea, 0x36, 0xee, 0x61, 0x99, 0x51, 0x46, 0x6d, 0xb8, 0x4, 0xb, 0x52, 0x12, 0x13, 0x32, 0xc5, 0x2c, 0x8, 0x47, 0x3d, 0xb0, 0x2f, 0x91, 0x25, 0xd7, 0x7d, 0x77, 0x83, 0xe8, 0x1b, 0x69, 0x1, 0xf6, 0x8e, 0x3c, 0x66, 0xf9, 0x84, 0xed, 0xbe, 0xfc, 0xbf, 0x7b, 0x3, 0x6b, 0x38, 0x3f, 0x2a, 0xf5, 0xc7, 0xb6, 0x65, 0x68, 0x0, 0x1d, 0xbb, 0x55, 0x89, 0x70, 0x9a, 0x5b, 0xb1, 0x75, 0xe5, 0x24, 0x81, 0xad, 0x31, 0xe3, 0xfe, 0xd8, 0x9b, 0xf7, 0xaf, 0xd4, 0x6e, 0x28, 0xd, 0x94, 0xc0, 0xe9, 0xf3, 0x57, 0x48, 0x86, 0xb4, 0xb9, 0x7a, 0xac, 0x6, 0xe4, 0x6c, 0xe, 0x7c, 0x9d, 0x8d, 0x58, 0x44, 0xb3, 0x14, 0x63, 0xaa, 0x62, 0x41, 0xa9, 0xd5, 0x8c, 0x2, 0x5c, 0x82, 0xe7, 0xcc, 0x15, 0x74, 0xfb, 0x1a, 0x37, 0xe0, 0xd2, 0x20, 0x3e, 0x53, 0xc2, 0xa0, 0xe6, 0xff, 0x9c, 0x21, 0xf2, 0xd1, 0x26, 0xd3, 0x8f)

    init {
      // Unpacks the length-prefixed string table; every chunk is masked with its section's key.
      val strings = arrayOfNulls<String>(32)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var index = -1
      var sectionKey = 126
      var firstSection = true
      while (true) {
        index++
        val chars = data.substring(index, index + chunkLength).toCharArray()
        var pos = 0
        do {
          // The mask cycles every seven characters and is combined with the current section's key.
          val mask = when (pos % 7) {
            0 -> 78
            1 -> 99
            2 -> 25
            3 -> 54
            4 -> 47
            5 -> 6
            else -> 55
          }
          chars[pos] = (chars[pos].code xor (sectionKey xor mask)).toChar()
          pos++
        }
        while (pos < chars.size)
        strings[count++] = String(chars).intern()
        index += chunkLength
        // The character right after a chunk gives the length of the next chunk.
        if (index < dataLength) {
          chunkLength = data[index].code
        }
        else if (firstSection) {
          data = ""
          dataLength = data.length
          chunkLength = 55
          index = -1
          sectionKey = 54
          firstSection = false
        }
        else {
          break
        }
      }
      encryptedStrings = strings
      // All 32 slots start empty and are filled by decodeString on first use.
      decodedStrings = arrayOfNulls(32)
    }

    /**
     * Gives the thread 500 ms to finish by itself, then interrupts it and waits another 500 ms, so
     * the caller waits about one second at most.
     */
    private fun interruptAndJoin(thread: Thread, owner: AsyncWriteChannel<*>) {
      val key = 94533805287718L.toInt()
      val defaultErrorLogger = RdDefaultErrorLoggerHolder.defaultErrorLogger
      try {
        thread.join(500)
        thread.interrupt()
        thread.join(500)
        if (thread.isAlive) {
          Logs.logger().warn(owner.name + decodeString(-1575068190 - 51064, -1575068190 - 54702, key))
        }
      }
      catch (e: Throwable) {
        // Errors here go to the default error logger of the rd library.
        defaultErrorLogger.error(decodeString(-1575068190 - 51063, -1575068190 - 39150, key) + (e.javaClass.name + " " + e.message + ""), e)
      }
    }

    // Decodes a string table entry once and caches the result.
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits are kept, and the result must fall within the 32 table slots.
      val index = (id xor salt xor 0xffffbf52.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first encoded character chooses a key offset from keyOffsets.
        val offset = keyOffsets[chars[0].code and 0xff]
        val mixed = seed xor salt
        // The even key comes from the low byte of seed xor salt and the odd key from its second
        // byte, each reduced by the offset and wrapped back into 0..255.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each have a rolling key. After each character, the key is rotated
        // right by 3 bits within one byte and mixed with the decoded character, so every character
        // depends on the earlier characters of the same parity.
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // Later calls with the same index return this cached string without decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
