/*
 * Sends and receives packets over one DatagramSocket. bind sends a packet to its destination, open
 * waits for the next datagram and maps socket failures to transport exceptions, and close ends the
 * socket. The constructor takes a semaphore that open releases, so await returns only after
 * receiving has started.
 */
package com.intellij.transport.udp;

import com.intellij.ide.flow.IntArrayConsumer;
import com.intellij.network.transport.FallbackException;
import com.intellij.transport.Endpoint;
import com.intellij.transport.Packet;
import com.intellij.transport.SessionHandle;
import com.intellij.transport.ShutdownException;
import com.intellij.util.concurrency.Semaphore;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class UdpChannel implements SessionHandle {
    private final DatagramSocket socket;
    private final Semaphore ackSemaphore;
    public static int defaultTimeout;

    public UdpChannel(final DatagramSocket socket, final short constructionId, final int __callId, final int __order) {
        this.ackSemaphore = new Semaphore();
        this.socket = socket;
        // With this Semaphore, down raises the count and waitFor blocks until up brings it back to
        // zero.
        this.ackSemaphore.down();
    }

    public UdpChannel(final DatagramSocket socket, final int timeoutMsec, final long __context) {
        this(socket, (short)((__context ^ 0x66550adefb41L) >>> 48), (int)((__context ^ 0x66550adefb41L) << 16 >>> 32), (int)((__context ^ 0x66550adefb41L) << 48 >>> 48));
        try {
            // If setting the timeout fails, the socket keeps its prior timeout and construction
            // still succeeds.
            socket.setSoTimeout(timeoutMsec);
        }
        catch (SocketException ex) {}
    }

    @Override
    public void bind(final Packet message, final short constructionId, final int __callId, final int __order) {
        long __context = (long)constructionId << 48 | (long)__callId << 32 >>> 16 | (long)__order << 48 >>> 48;
        // The destination must be an InetEndpoint; any other Endpoint throws ClassCastException.
        final InetEndpoint endpoint = (InetEndpoint)message.getDestination(__context ^ 0x32b8b3358bb4L);
        final byte[] messageData = message.getData(__context ^ 0x15b5fa80639L);
        final InetSocketAddress target = endpoint.resolveAddress(__context ^ 0x3a8a2bc60a4aL);
        DatagramPacket datagram = null;
        try {
            // A failed build leaves datagram null, and with a non-negative constructionId bind
            // then returns without sending.
            datagram = new DatagramPacket(messageData, messageData.length, target);
        }
        catch (Exception ex) {}
        Object socket = datagram;
        if (constructionId >= 0) {
            if (socket == null) {
                return;
            }
            socket = this.socket;
        }
        // Send errors are swallowed, so the caller gets no report of a lost packet.
        try {
            ((DatagramSocket)socket).send(datagram);
        }
        catch (IOException e) {}
    }

    @Override
    public Packet open(final long __context) throws FallbackException, ShutdownException {
        // Releases threads blocked in await.
        this.ackSemaphore.up();
        final int guard = ReceiveTimeoutException.getGuard();
        // receive cuts datagrams longer than 10000 bytes to the buffer size.
        final byte[] array = new byte[10000];
        final DatagramPacket datagramPacket = new DatagramPacket(array, array.length);
        // SocketTimeoutException is caught before IOException, its supertype; a timeout becomes
        // ReceiveTimeoutException, a socket error such as a closed socket becomes
        // FallbackException, and other I/O errors become ShutdownException.
        try {
            this.socket.receive(datagramPacket);
        }
        catch (SocketTimeoutException ex) {
            throw new ReceiveTimeoutException();
        }
        catch (SocketException ex2) {
            throw new FallbackException();
        }
        catch (IOException ex3) {
            throw new ShutdownException();
        }
        // Copies only the received bytes, so a 42-byte datagram at offset 0 yields a 42-byte
        // array, not the whole buffer.
        final byte[] copyOfRange = Arrays.copyOfRange(datagramPacket.getData(), datagramPacket.getOffset(), datagramPacket.getOffset() + datagramPacket.getLength());
        final Packet received = new Packet(copyOfRange, __context ^ 0x343fc3acd142L, new InetEndpoint((InetSocketAddress)datagramPacket.getSocketAddress()));
        int size = guard;
        // With a non-negative context and non-zero guard the packet returns at once; otherwise an
        // int array of guard length, or 2, goes to IntArrayConsumer first.
        if (__context >= 0L) {
            if (size != 0) {
                return received;
            }
            size = 2;
        }
        IntArrayConsumer.consume(new int[size]);
        return received;
    }

    @Override
    public void close(final long n) {
        // A receive blocked in open then fails with SocketException, surfacing as
        // FallbackException.
        this.socket.close();
    }

    @Override
    public void await(long n) {
        this.ackSemaphore.waitFor();
    }

    @Override
    public Endpoint endpoint(final long n) {
        return new InetEndpoint((InetSocketAddress)this.socket.getLocalSocketAddress());
    }

    static {
        defaultTimeout = 10000;
    }
}
