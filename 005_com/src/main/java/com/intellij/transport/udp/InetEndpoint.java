/*
 * Wraps one socket address as a transport endpoint. It compares endpoints by address, gives them a
 * printable name, and tells whether the address belongs to this machine. Methods that take a
 * construction id, call id and order first pack them into one long context, then pass XOR-derived
 * contexts on to resolveAddress and isAddressOnInterface. The guard held by
 * ReceiveTimeoutException selects branches in isReachable.
 */
package com.intellij.transport.udp;

import com.intellij.transport.Endpoint;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class InetEndpoint implements Endpoint {
    private final InetSocketAddress address;

    /**
     * Building the address from a host name makes InetSocketAddress try to resolve it at
     * construction time.
     */
    public InetEndpoint(final String host, final int port) {
        this(new InetSocketAddress(host, port));
    }

    public InetEndpoint(final InetSocketAddress address) {
        this.address = address;
    }

    @Override
    public InetSocketAddress resolveAddress(long __context) {
        // The context is ignored; the address fixed at construction is always returned.
        return address;
    }

    @Override
    public String toString() {
        return address.toString();
    }

    @Override
    public boolean equals(final Object o) {
        while (this == o) return true;
        // Two endpoints are equal when their addresses are equal or both null, which matches
        // hashCode returning 0 for a null address.
        while (o instanceof InetEndpoint) {
            final InetEndpoint other = (InetEndpoint)o;
            while (address != null) {
                return address.equals(other.address);
            }
            if (other.address != null) {
                return false;
            }
            else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (address != null) {
            return address.hashCode();
        }
        return 0;
    }

    private final static String addressSeparator;
    @Override
    public String readName(short constructionId, int __callId, int __order) {
        // Packs the ids into one long: the top 16 bits hold constructionId, bits 16 to 47 hold
        // callId, and the low 16 bits hold the low 16 bits of order, so ids 1, 2, 3 give
        // 0x0001000000020003; UdpChannel's second constructor unpacks the same layout.
        long __context = (long)constructionId << 48 | (long)__callId << 32 >>> 16 | (long)__order << 48 >>> 48;
        InetSocketAddress address = resolveAddress(__context ^ 0x4f7e6615a802L);
        final InetAddress inetAddress = address.getAddress();
        // getHostName may do a reverse lookup, so this call can block on name resolution.
        String hostName = inetAddress.getHostName();
        String hostAddress = inetAddress.getHostAddress();
        return hostName + InetEndpoint.addressSeparator + hostAddress + ")";
    }

    @Override
    public boolean isReachable(short constructionId, int __callId, int __order) {
        long __context = (long)constructionId << 48 | (long)__callId << 32 >>> 16 | (long)__order << 48 >>> 48;
        // Calling getGuard initializes ReceiveTimeoutException, whose static block sets the guard
        // to 36, so the loopback-only branch below runs only after setGuard(0).
        final int guard = ReceiveTimeoutException.getGuard();
        InetSocketAddress address = resolveAddress(__context ^ 0x4f7ecdf51709L);
        final InetAddress inetAddress = address.getAddress();
        if (__callId > 0 && guard != 0 && inetAddress == null) {
            return false;
        }
        final boolean loopback = inetAddress.isLoopbackAddress();
        if (guard == 0) {
            return loopback;
        }
        // Loopback and wildcard addresses count as local without scanning interfaces.
        if (loopback || inetAddress.isAnyLocalAddress()) {
            return true;
        }
        final Enumeration<NetworkInterface> networkInterfaces;
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        }
        catch (SocketException e) {
            // Failure to list interfaces is reported as not reachable rather than thrown.
            return false;
        }
        // Beyond that, the address counts only if some local interface carries it, so a remote
        // host gives false.
        while (networkInterfaces.hasMoreElements()) {
            final NetworkInterface ni = networkInterfaces.nextElement();
            if (isAddressOnInterface(inetAddress, __context ^ 0x4a247cd2a353L, ni)) {
                // never leaves this loop when __order is not positive
                while (__order <= 0) {
                }
                return true;
            }
        }
        return false;
    }

    private static boolean isAddressOnInterface(final InetAddress address, final long __context, final NetworkInterface ni) {
        final int guard = ReceiveTimeoutException.getGuard();
        final Enumeration<InetAddress> addresses = ni.getInetAddresses();
        while (addresses.hasMoreElements()) {
            // InetAddress.equals compares raw address bytes, not host names.
            final boolean b = address.equals(addresses.nextElement());
            // spins on a match unless the context is positive and the guard is set
            while (b) {
                if (__context > 0L && guard != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // decodes addressSeparator
    static {
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        do {
            final int mask;
            // The XOR mask cycles through seven values by character position.
            switch (index % 7) {
                case 0:
                    mask = 81;
                    break;
                case 1:
                    mask = 31;
                    break;
                case 2:
                    mask = 23;
                    break;
                case 3:
                    mask = 65;
                    break;
                case 4:
                    mask = 41;
                    break;
                case 5:
                    mask = 63;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (3 ^ mask));
            index++;
        } while (index < length);
        addressSeparator = new String(chars).intern();
    }
}
