/*
 * Helpers for calling quiche through JNA: size and boolean conversions, reading its negative error
 * codes, and building native socket addresses from Java ones.
 */
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import java.io.IOException
import java.net.Inet4Address
import java.net.InetSocketAddress

/** Conversions and error codes of the quiche C interface. */
object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  private val errorNames = arrayOf(
    "DONE", "BUFFER_TOO_SHORT", "UNKNOWN_VERSION", "INVALID_FRAME", "INVALID_PACKET", "INVALID_STATE", "INVALID_STREAM_STATE",
    "INVALID_TRANSPORT_PARAM", "CRYPTO_FAIL", "TLS_FAIL", "FLOW_CONTROL", "STREAM_LIMIT", "FINAL_SIZE", "CONGESTION_CONTROL",
    "STREAM_STOPPED", "STREAM_RESET", "ID_LIMIT", "OUT_OF_IDENTIFIERS", "KEY_UPDATE",
  )

  fun toNativeSize(value: Int): NativeSize = NativeSize(value.toLong())

  fun toBoolean(value: Byte): Boolean = value.toInt() != 0

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  fun isQuicheErrDone(result: Long): Boolean = result == QUICHE_ERR_DONE

  /**
   * Error codes run from -1 downward, so -1 maps to DONE and -2 to BUFFER_TOO_SHORT; zero,
   * positive or out-of-table codes give UNKNOWN(code).
   */
  fun getQuicheErrorName(code: Int): String = errorNames.getOrNull(-code - 1) ?: "UNKNOWN($code)"

  /** Throws when [result] is a quiche error code. */
  fun assertQuicheError(operation: String, result: Long) {
    // Zero and positive results, such as byte counts, pass.
    if (result < 0) throw IOException("$operation: quiche error ${getQuicheErrorName(result.toInt())}")
  }
}

/** A native `struct sockaddr` (Linux layout) for an address. */
class QuicheSockAddr(val quicheSockAddr: Memory) {
  val nativeSize: Int get() = size()

  fun size(): Int = quicheSockAddr.size().toInt()
}

val InetSocketAddress.quicheSockAddr: QuicheSockAddr
  get() {
    val bytes = address.address
    val ipv4 = address is Inet4Address
    // Sizes of sockaddr_in (16) and sockaddr_in6 (28), zeroed so that unset fields are 0.
    val memory = Memory(if (ipv4) 16L else 28L).apply { clear() }
    // AF_INET is 2 and AF_INET6 is 10 on Linux; the port follows in network byte order, so 8080
    // gives bytes 0x1F, 0x90.
    memory.setShort(0, (if (ipv4) 2 else 10).toShort())
    memory.setByte(2, (port shr 8).toByte())
    memory.setByte(3, port.toByte())
    // The address starts at offset 4 in sockaddr_in and at offset 8 in sockaddr_in6.
    memory.write(if (ipv4) 4L else 8L, bytes, 0, bytes.size)
    return QuicheSockAddr(memory)
  }
