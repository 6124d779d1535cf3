package com.intellij.platform.split.connection.flow.frame

import java.nio.ByteBuffer

/** A frame of the connection protocol. Its [buffer] holds the encoding: one type byte, then the frame's fields. */
abstract class Frame internal constructor(private val type: Byte) {
  /**
   * Must equal the number of bytes writeFields puts, or buffer overflows or has trailing zeros.
   */
  internal open val fieldsSize: Int get() = 0

  internal open fun writeFields(out: ByteBuffer) {}

  val buffer: ByteBuffer
    get() = ByteBuffer.allocate(1 + fieldsSize).put(type).also { writeFields(it) }.flip()

  override fun toString(): String = javaClass.simpleName

  internal companion object {
    /**
     * These type bytes are what FrameDecoder switches on, so each value must stay distinct and
     * unchanged.
     */
    const val DATA: Byte = 0
    const val ACK: Byte = 1
    const val READY: Byte = 2
    const val RECONNECT: Byte = 3
    const val CONTROL: Byte = 4
    const val RECONNECT_REQUEST: Byte = 5
  }
}

/** A numbered piece of payload; [confirmedNumber] is the last frame number the sender has received. */
class DataFrame(var number: Int, val confirmedNumber: Int, val data: ByteArray) : Frame(DATA) {
  val size: Int get() = data.size

  /**
   * The 8 bytes are the two ints, number and confirmedNumber, written before the data.
   */
  override val fieldsSize: Int get() = 8 + data.size

  override fun writeFields(out: ByteBuffer) {
    out.putInt(number).putInt(confirmedNumber).put(data)
  }

  override fun toString(): String = "DataFrame(number=$number, confirmed=$confirmedNumber, size=$size)"
}

/** An answer of the other side. */
open class AckFrame internal constructor(type: Byte) : Frame(type) {
  constructor() : this(ACK)
}

/** The other side's answer to a new transport: whether it takes it. */
class ReadyFrame(val isReady: Boolean) : AckFrame(READY) {
  override val fieldsSize: Int get() = 1

  override fun writeFields(out: ByteBuffer) {
    out.put(if (isReady) 1 else 0)
  }

  override fun toString(): String = "ReadyFrame($isReady)"
}

/** The other side's answer to a [ReconnectRequestFrame]: the last data frame number it has received. */
class ReconnectFrame(val lastConfirmedNumber: Int) : AckFrame(RECONNECT) {
  override val fieldsSize: Int get() = 4

  override fun writeFields(out: ByteBuffer) {
    out.putInt(lastConfirmedNumber)
  }

  override fun toString(): String = "ReconnectFrame($lastConfirmedNumber)"
}

/** A frame about the connection itself, not passed on to the reader. */
open class ControlFrame internal constructor(type: Byte) : Frame(type) {
  constructor() : this(CONTROL)
}

/** Asks the other side which data frames it has received, after a reconnect. */
class ReconnectRequestFrame(val lastReceivedNumber: Int) : ControlFrame(RECONNECT_REQUEST) {
  override val fieldsSize: Int get() = 4

  override fun writeFields(out: ByteBuffer) {
    out.putInt(lastReceivedNumber)
  }

  override fun toString(): String = "ReconnectRequestFrame($lastReceivedNumber)"

  companion object {
    fun create(lastReceivedNumber: Int): ReconnectRequestFrame = ReconnectRequestFrame(lastReceivedNumber)
  }
}

/** Reads a frame back from its encoding. */
object FrameDecoder {
  /**
   * Reads from the buffer's position and advances it. An unknown type byte throws
   * IllegalArgumentException.
   */
  fun decode(buffer: ByteBuffer): Frame = when (val type = buffer.get()) {
    // The data is everything after the two ints, so the buffer must hold exactly one frame.
    Frame.DATA -> DataFrame(buffer.getInt(), buffer.getInt(), ByteArray(buffer.remaining()).also { buffer.get(it) })
    Frame.ACK -> AckFrame()
    // Any non-zero byte reads as ready.
    Frame.READY -> ReadyFrame(buffer.get() != 0.toByte())
    Frame.RECONNECT -> ReconnectFrame(buffer.getInt())
    Frame.CONTROL -> ControlFrame()
    Frame.RECONNECT_REQUEST -> ReconnectRequestFrame(buffer.getInt())
    else -> throw IllegalArgumentException("Unknown frame type $type")
  }
}

/** A frame of another kind than the one expected came in. */
class FrameException(expected: Class<*>, frame: Frame) : Exception("Expected ${expected.simpleName}, got $frame")
