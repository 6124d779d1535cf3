package com.jetbrains.rdserver.sshAgentProxy

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

/** The local endpoint (a socket or pipe named by [key]) where SSH clients of this machine reach the forwarded agent. */
interface SshAgentIpc : Closeable {
  /** The streams of one accepted agent client. */
  class Streams(val inputStream: InputStream, val outputStream: OutputStream, private val onClose: () -> Unit) : Closeable {
    /**
     * Closing runs only the given callback; what that closes is up to the endpoint.
     */
    override fun close() = onClose()
  }

  /**
   * The same key names the same place on the machine, which the factory's exists checks.
   */
  val key: String
  val isOpen: Boolean

  /** What is known of the process that connected, if anything. */
  val requesterProcessInfo: String?

  fun open()

  /** Waits for the next agent client. */
  fun accept(): Streams

  /** Removes what [open] left on the machine. */
  fun cleanup()
}
