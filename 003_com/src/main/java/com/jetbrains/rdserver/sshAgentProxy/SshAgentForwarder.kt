/*
 * Runs a local SSH agent endpoint (a Unix domain socket or a Windows named pipe) on a background
 * daemon thread and forwards agent client requests over an SshAgentConnection. Clients send
 * length-prefixed agent messages: identity requests and sign requests are answered from the
 * connection's results, extension requests get a failure reply, and the reply is written back with
 * its own length prefix. start() launches the thread and suspends until the endpoint has opened or
 * has failed to open. Closing the endpoint, either directly or when the lifetime terminates, stops
 * the accept loop, and the thread then closes and cleans up the endpoint.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshKeyIdentity
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive as lifetimeIsAlive
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread
import kotlin.io.use
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly

class SshAgentForwarder(
  val lifetime: Lifetime,
  private val sshRemoteAgentProxy: SshAgentConnection,
  private val ipcKeyToReuse: String?,
) {

  companion object {
    private val logger: Logger = logger<SshAgentForwarder>()

    /**
     * Chosen once, when the companion is initialised, from the host OS; any OS that is neither
     * Unix nor Windows makes initialisation fail through error().
     */
    val ipcFactory: SshAgentIpcFactory =
      when {
        SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
        SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
        else -> error("Unknown operating system")
      }
  }

  /**
   * Created unstarted in init, so only start() launches it.
   */
  private val forwardingThread: Thread

  init {
    // Termination closes the endpoint; a failure from close() is logged and not rethrown into the
    // lifetime.
    lifetime.onTermination {
      runCatching {
        close()
      }.getOrLogException(logger)
    }

    // Runs as a daemon so it does not keep the JVM alive; anything escaping startForwarding is
    // logged here.
    forwardingThread = thread(start = false, name = "SshAgentForwarder", isDaemon = true) {
      try {
        startForwarding()
      }
      catch (e: Throwable) {
        logger.error("Failed running agent forwarding", e)
      }
    }
  }

  // A key to reuse is taken only while no IPC endpoint with that key exists yet
  val ipcKey: String by lazy {
    // Evaluated only once, on first access; for example, if a reuse key already has an endpoint, a
    // freshly generated key is used instead.
    when {
      ipcKeyToReuse != null -> if (ipcFactory.exists(ipcKeyToReuse)) ipcFactory.generateKey() else ipcKeyToReuse
      else -> ipcFactory.generateKey()
    }
  }

  /**
   * Created on first access, which is normally agentIpc.open() on the forwarding thread; close()
   * also touches it, so calling close before start creates the endpoint object.
   */
  private val agentIpc: SshAgentIpc by lazy { ipcFactory.create(ipcKey) }

  @TestOnly
  fun getSshAgentIpc(): SshAgentIpc = agentIpc

  /**
   * Completed when open() succeeds and failed if opening throws; a failure after that has no
   * effect because the deferred is already complete.
   */
  private val agentStarted = CompletableDeferred<Unit>()

  private fun startForwarding() {
    try {
      agentIpc.open()

      agentStarted.complete(Unit)

      logger.info("SSH Agent Proxy is running")

      // Serves one client at a time; use closes each client's streams before the next accept.
      while (lifetime.lifetimeIsAlive && agentIpc.isOpen) {
        try {
          agentIpc.accept().use { streams: SshAgentIpc.Streams ->
            logger.info("Received connection from agent client")
            try {
              processAcceptedIPC(streams)
            }
            catch (e: ClosedChannelException) {
              // Rethrown so the outer handler stops the loop instead of accepting again.
              throw e
            }
            catch (e: Throwable) {
              logger.error("Failed to process agent client request", e)
            }
          }
        }
        catch (e: ClosedChannelException) {
          logger.info("IPC channel for " + agentIpc.key + " is closed: " + e.message)
          break
        }
      }
    }
    catch (e: IOException) {
      agentStarted.completeExceptionally(e)
      logger.error("Failed starting agent forwarding", e)
    }
    catch (e: Throwable) {
      agentStarted.completeExceptionally(e)
      logger.error("IPC channel processing failed", e)
    }
    finally {
      // Runs on every exit path: the endpoint is closed first, then cleanup runs even if closing
      // failed.
      try {
        agentIpc.close()
      }
      catch (e: IOException) {
        logger.error("Error closing IPC channel", e)
      }
      logger.trace("IPC channel processing ended for key " + agentIpc.key)
      try {
        agentIpc.cleanup()
      }
      catch (e: Throwable) {
        logger.warn("Error cleaning up IPC channel ${e.message}")
      }
    }
  }

  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    // Each message is a 4-byte big-endian length followed by that many body bytes; the loop reads
    // messages until the client closes its side.
    DataInputStream(streams.inputStream).use { ins ->
      DataOutputStream(streams.outputStream).use { outs ->
        try {
          while (true) {
            val msgLen = ins.readInt()
            if (logger.isTraceEnabled) {
              logger.trace("Incoming message length: $msgLen")
            }
            val msg: ByteArray = ins.readNBytes(msgLen)
            // The body is parsed from its own buffer, so a handler that under-reads cannot
            // desynchronise the next message's length.
            DataInputStream(ByteArrayInputStream(msg)).use { incomingMessageStream ->
              processIncomingMessage(incomingMessageStream, outs)
            }
          }
        }
        catch (e: EOFException) {
          // End of stream is the normal way a client session ends.
          logger.info("EOF on agent reader")
        }
        catch (e: ClosedChannelException) {
          logger.info("Agent closed reader")
          throw e
        }
        catch (e: Throwable) {
          // Any other error ends only this client's session; the accept loop continues.
          logger.error("Failed processing message", e)
        }
      }
    }
  }

  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    // The first body byte selects the command.
    val messageType: Byte = incomingMessageStream.readByte()
    val replyBytes: ByteArrayOutputStream = ByteArrayOutputStream()
    val replyStream: DataOutputStream = DataOutputStream(replyBytes)

    when (messageType) {
      SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
        if (logger.isTraceEnabled) {
          logger.trace("Processing identities request")
        }
        // If fetching identities fails, an answer with zero identities is still sent.
        val identities: List<SshKeyIdentity> = try {
          sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(processInfo = agentIpc.requesterProcessInfo))
        }
        catch (e: Throwable) {
          logger.warn("Failed to request identities from agent server", e)
          emptyList()
        }
        if (logger.isTraceEnabled) {
          logger.trace("Got identities from agent server")
        }
        replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
        // For example, two keys produce a count of 2 followed, per key, by a length-prefixed blob
        // and a length-prefixed comment.
        replyStream.writeInt(identities.size)
        for (identity: SshKeyIdentity in identities) {
          val (blob, comment) = identity
          replyStream.writeInt(blob.size)
          replyStream.write(blob)
          replyStream.writeInt(comment.size)
          replyStream.write(comment)
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
        if (logger.isTraceEnabled) {
          logger.trace("Processing signature request")
        }
        // The sign request body holds a length-prefixed key blob, length-prefixed data, then a
        // 4-byte flags value.
        val keyBlobSize = incomingMessageStream.readInt()
        val keyBlob = incomingMessageStream.readNBytes(keyBlobSize)
        val dataSize = incomingMessageStream.readInt()
        val data = incomingMessageStream.readNBytes(dataSize)
        val flags = incomingMessageStream.readInt()
        // An exception from sign escapes this method and ends the client's session via the handler
        // in processAcceptedIPC.
        val signResult: SignRequestResult = sshRemoteAgentProxy.sign(SignRequestArg(
          keyBlob = keyBlob,
          data = data,
          flags = flags.toUInt(),
          processInfo = agentIpc.requesterProcessInfo,
          cancellationToken = null,
        ))
        if (logger.isTraceEnabled) {
          logger.trace("Got a signature result from agent server")
        }
        when (signResult) {
          is SuccessSignRequestResult -> {
            if (logger.isTraceEnabled) {
              logger.trace("Writing back signature result")
            }
            replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
            replyStream.writeInt(signResult.signature.size)
            replyStream.write(signResult.signature)
          }
          is FailureSignRequestResult -> {
            if (logger.isTraceEnabled) {
              logger.trace("Writing back failure result")
            }
            replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
          }
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
        if (logger.isTraceEnabled) {
          logger.trace("Processing extension request")
        }
        // readUTF reads a 2-byte length prefix, unlike the 4-byte lengths used for other fields.
        val extensionName: String = incomingMessageStream.readUTF()
        if (logger.isTraceEnabled) {
          logger.trace("Sending failure for unsupported extension $extensionName")
        }
        replyStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
      }
      else -> {
        if (logger.isTraceEnabled) {
          logger.trace("Unsupported message from agent client: $messageType")
        }
      }
    }
    // The reply is buffered first so its length can be written before the body.
    val reply = replyBytes.toByteArray()
    dataOutputStream.writeInt(reply.size)
    dataOutputStream.write(reply)
  }


  suspend fun start() {
    // Once the thread has finished, isAlive is false again, but Thread.start on a finished thread
    // throws IllegalThreadStateException.
    require(!forwardingThread.isAlive) { "Agent forwarding is already started" }
    forwardingThread.start()
    // Suspends until the endpoint opens, or rethrows the exception that made opening fail.
    agentStarted.await()
  }

  fun waitFor(timeoutMs: Long) {
    // Returns after the timeout even if forwarding is still running; per Thread.join, 0 waits
    // indefinitely.
    forwardingThread.join(timeoutMs)
  }

  val isAlive: Boolean
    get() = forwardingThread.isAlive

  @Throws(IOException::class)
  fun close() {
    agentIpc.close()
  }
}
