/*
 * Shares one UDP socket among several users. A daemon thread started at construction receives
 * packets in a loop and hands each one either to every handler registered for its sender's address
 * or, when there is none, to every remaining-packets handler. Each handler registers with its own
 * lifetime and is removed when that lifetime ends. Ending the wrapper's lifetime closes the
 * socket, which ends the loop, and then waits for the thread to finish.
 */
package com.intellij.platform.split.connection.network

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.BiConsumer
import java.util.function.Consumer
import kotlin.concurrent.thread

private val logger = Logger.getInstance(DatagramSocketWrapper::class.java)

/**
 * An [IDatagramSocketWrapper] over a UDP socket: a reader thread hands each packet to the handlers of its sender's address,
 * or to the remaining-packets handlers when there are none. The socket is closed when [lifetime] ends.
 */
class DatagramSocketWrapper(private val lifetime: Lifetime, private val socket: DatagramSocket) : IDatagramSocketWrapper {
  private class AddressHandler(val address: InetSocketAddress, val handler: Consumer<ByteArray>)

  private val addressHandlers = CopyOnWriteArrayList<AddressHandler>()
  private val remainingHandlers = CopyOnWriteArrayList<BiConsumer<InetSocketAddress, ByteArray>>()

  init {
    /**
     * Daemon, so this reader thread does not keep the process alive.
     */
    val reader = thread(isDaemon = true, name = "Datagram reader " + socket.localSocketAddress) { readLoop() }
    lifetime.onTermination {
      // Closing makes the blocked receive throw SocketException, so readLoop returns and the join
      // that follows can finish.
      socket.close()
      reader.join()
    }
  }

  override fun getLocalAddress(): InetSocketAddress = socket.localSocketAddress as InetSocketAddress

  override fun send(data: ByteArray, address: InetSocketAddress) {
    socket.send(DatagramPacket(data, data.size, address))
  }

  override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: Consumer<ByteArray>) {
    val entry = AddressHandler(address, handler)
    addressHandlers.add(entry)
    lifetime.onTermination { addressHandlers.remove(entry) }
  }

  override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: BiConsumer<InetSocketAddress, ByteArray>) {
    remainingHandlers.add(handler)
    lifetime.onTermination { remainingHandlers.remove(handler) }
  }

  private fun readLoop() {
    // One buffer is reused for every receive; 65536 bytes holds any UDP payload.
    val buffer = ByteArray(65536)
    while (lifetime.isAlive) {
      val packet = DatagramPacket(buffer, buffer.size)
      try {
        socket.receive(packet)
      }
      catch (e: SocketException) {
        return
      }
      val sender = packet.socketAddress as InetSocketAddress
      // Copied out because the next receive overwrites the shared buffer while handlers may still
      // hold the array.
      val data = packet.data.copyOfRange(packet.offset, packet.offset + packet.length)
      val handlers = addressHandlers.filter { it.address == sender }
      try {
        // A packet goes either to the address handlers or to the remaining ones, never to both.
        if (handlers.isEmpty()) remainingHandlers.forEach { it.accept(sender, data) }
        else handlers.forEach { it.handler.accept(data) }
      }
      catch (e: Throwable) {
        // A failing handler is logged and the loop goes on, but handlers after the failing one
        // miss this packet.
        logger.error("Packet handler failed for $sender", e)
      }
    }
  }
}
