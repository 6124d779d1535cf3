/*
 * Checks the SSH agent forwarder end to end: a local client sends framed agent requests over a
 * Unix domain socket and reads the answers of a stub agent that holds one key and signs, by
 * reversing, only data starting with 1. A socket path that cannot be bound must make start throw.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.condition.EnabledOnOs
import org.junit.jupiter.api.condition.OS
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Unix domain socket files are used, so the test runs only on Linux and macOS.
 */
@EnabledOnOs(OS.LINUX, OS.MAC)
class SshAgentForwarderTest {
  /** The client's agent: one key, and it signs only data that starts with 1. */
  private val clientAgent = object : SshAgentConnection {
    override fun requestIdentities(arg: RequestIdentitiesArg) = listOf(SshKeyIdentity(byteArrayOf(1, 2), "me".toByteArray()))
    override fun sign(arg: SignRequestArg): SignRequestResult =
      if (arg.data.first() == 1.toByte()) SuccessSignRequestResult(arg.data.reversedArray()) else FailureSignRequestResult()
  }

  /**
   * Frames a message as a 4-byte big-endian length followed by the joined parts;
   * message(byteArrayOf(11)) writes 0, 0, 0, 1, 11.
   */
  private fun DataOutputStream.message(vararg parts: ByteArray) {
    val body = parts.fold(ByteArray(0)) { acc, p -> acc + p }
    writeInt(body.size); write(body); flush()
  }

  private fun int(v: Int) = java.nio.ByteBuffer.allocate(4).putInt(v).array()

  @Test
  fun `an SSH client on this machine reaches the client's agent through the local socket`() {
    val lifetime = LifetimeDefinition()
    val service = ApplicationManager.getApplication().getService(SshAgentIpcService::class.java)!!
    val forwarder = service.initializeAndStartForwarder(lifetime, clientAgent)
    val socket = Path.of(forwarder.ipcKey)
    val deadline = System.currentTimeMillis() + 5000
    // The forwarder may not be listening yet, so connecting retries every 10 ms until five seconds
    // have passed, then rethrows the last failure.
    fun connect(): SocketChannel = try {
      SocketChannel.open(UnixDomainSocketAddress.of(socket))
    }
    catch (e: java.io.IOException) {
      if (System.currentTimeMillis() > deadline) throw e
      Thread.sleep(10)
      connect()
    }
    connect().use { channel ->
      val out = DataOutputStream(Channels.newOutputStream(channel))
      val ins = DataInputStream(Channels.newInputStream(channel))

      out.message(byteArrayOf(11))
      // Each reply starts with its length, read and dropped here.
      ins.readInt()
      assertEquals(12, ins.readByte().toInt())
      assertEquals(1, ins.readInt())
      assertArrayEquals(byteArrayOf(1, 2), ins.readNBytes(ins.readInt()))
      assertEquals("me", String(ins.readNBytes(ins.readInt())))

      // Type 13 with key blob 1, 2, data 1, 9 and flags 0; the data starts with 1, so the stub
      // signs it and the reply carries 9, 1.
      out.message(byteArrayOf(13), int(2), byteArrayOf(1, 2), int(2), byteArrayOf(1, 9), int(0))
      ins.readInt()
      assertEquals(14, ins.readByte().toInt())
      assertArrayEquals(byteArrayOf(9, 1), ins.readNBytes(ins.readInt()))

      out.message(byteArrayOf(13), int(2), byteArrayOf(1, 2), int(1), byteArrayOf(7), int(0))
      // Data 7 does not start with 1, so the reply is a single byte, 5.
      assertEquals(1, ins.readInt())
      assertEquals(5, ins.readByte().toInt())
    }
    lifetime.terminate()
    forwarder.waitFor(5000)
    // Ending the lifetime must stop the forwarder and remove the socket file.
    assertEquals(false, Files.exists(socket))
  }

  @Test
  fun `a socket that cannot be opened fails the start instead of leaving it waiting`() {
    val forwarder = SshAgentForwarder(LifetimeDefinition(), clientAgent, Path.of("no-such-dir", "agent.sock").toString())
    // If start hung instead, withTimeout would end it with a cancellation, not an IOException, and
    // the test would fail.
    assertThrows(java.io.IOException::class.java) { runBlocking { withTimeout(5000) { forwarder.start() } } }
  }
}
