package com.jetbrains.rdserver.sshAgentProxy

import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/** Agent endpoints as Unix domain sockets in the temporary folder; the key is the socket's path. */
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  override fun generateKey(): String =
    Path.of(System.getProperty("java.io.tmpdir"), "ssh-agent-" + UUID.randomUUID().toString().take(8) + ".sock").toString()

  override fun create(key: String): SshAgentIpc = UnixDomainSocketAgentIpc(key)

  private class UnixDomainSocketAgentIpc(override val key: String) : SshAgentIpc {
    // Null until open.
    private var server: ServerSocketChannel? = null

    // False before open and after close.
    override val isOpen: Boolean get() = server?.isOpen == true

    // The JDK does not tell who is at the other end of a Unix socket.
    override val requesterProcessInfo: String? get() = null

    override fun open() {
      // Binding fails if a file already exists at the path, so a leftover socket must go through
      // cleanup first.
      server = ServerSocketChannel.open(StandardProtocolFamily.UNIX).apply { bind(UnixDomainSocketAddress.of(key)) }
    }

    override fun accept(): SshAgentIpc.Streams {
      // Before open this throws as if the endpoint were closed. Otherwise accept blocks until a
      // client connects.
      val channel = (server ?: throw java.nio.channels.ClosedChannelException()).accept()
      // Closing either stream's owner closes the channel for both directions.
      return SshAgentIpc.Streams(Channels.newInputStream(channel), Channels.newOutputStream(channel)) { channel.close() }
    }

    override fun close() {
      // The socket file stays; only cleanup deletes it.
      server?.close()
    }

    override fun cleanup() {
      Files.deleteIfExists(Path.of(key))
    }
  }
}
