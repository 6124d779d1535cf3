/*
 * Wraps a quiche configuration that is created when the object is constructed. The setters write
 * options into it through the native library and check the result of the ALPN call.
 */
package com.intellij.platform.split.connection.network.quic

import com.sun.jna.Pointer
import java.time.Duration

/** A native quiche configuration. */
class QuicheConfig {
  val pointer: Pointer = Quiche.library.quiche_config_new(QUICHE_PROTOCOL_VERSION)

  fun setCommonSensibleOptions(idleTimeout: Duration) {
    with(Quiche.library) {
      // The idle timeout goes in as milliseconds; the flow-control limits are 10,000,000 bytes per
      // connection, 1,000,000 per stream in each direction, and 100 bidirectional streams.
      quiche_config_set_max_idle_timeout(pointer, idleTimeout.toMillis())
      quiche_config_set_initial_max_data(pointer, MAX_DATA)
      quiche_config_set_initial_max_stream_data_bidi_local(pointer, MAX_STREAM_DATA)
      quiche_config_set_initial_max_stream_data_bidi_remote(pointer, MAX_STREAM_DATA)
      quiche_config_set_initial_max_streams_bidi(pointer, MAX_STREAMS)
    }
  }

  /** Sets the ALPN protocols, each written as its length and its bytes. */
  fun setSupportedProtocols(protocols: Array<String>) {
    // For example, ["h3"] becomes the bytes 2, 'h', '3'.
    val wire = protocols.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }.toByteArray()
    QuicheCommon.assertQuicheError("Set application protocols",
      Quiche.library.quiche_config_set_application_protos(pointer, wire, QuicheCommon.toNativeSize(wire.size)).toLong())
  }

  companion object {
    private const val QUICHE_PROTOCOL_VERSION = 1
    private const val MAX_DATA = 10_000_000L
    private const val MAX_STREAM_DATA = 1_000_000L
    private const val MAX_STREAMS = 100L
  }
}
