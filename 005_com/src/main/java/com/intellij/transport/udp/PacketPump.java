/*
 * Runs a receive loop that takes each packet from the session handle and hands it to the channel
 * for delivery. A timeout restarts the inner loop. Any other Throwable ends run and so the thread,
 * such as the FallbackException UdpChannel.open throws once its socket is closed.
 */
package com.intellij.transport.udp;

import com.intellij.transport.Channel;
import com.intellij.transport.SessionHandle;
import com.intellij.transport.Packet;

public class PacketPump implements Runnable {
    private final SessionHandle channel;
    private final Channel transport;

    public PacketPump(final Channel transport, final SessionHandle channel) {
        this.transport = transport;
        this.channel = channel;
    }

    @Override
    public void run() {
        // Both derived contexts are computed once and reused for every packet.
        final long __context = 135021292372279L;
        final long openContext = __context ^ 0xb49512489daL;
        final long deliverContext = __context ^ 0x5472db99d454L;
        while (true) {
            try {
                while (true) {
                    final Packet packet = channel.open(openContext);
                    transport.deliver(deliverContext, packet);
                }
            }
            // a receive timeout only means nothing arrived; keep listening
            catch (ReceiveTimeoutException e) {}
            catch (Throwable t) {
                return;
            }
        }
    }
}
