package com.intellij.platform.split.connection.network;

import com.jetbrains.rd.util.lifetime.Lifetime;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A datagram socket shared by several users: each advises on the packets it wants while its lifetime lives.
 */
public interface IDatagramSocketWrapper {
  InetSocketAddress getLocalAddress();

  /**
   * Sends one datagram. I/O failures reach the caller as IOException.
   */
  void send(byte[] data, InetSocketAddress address) throws IOException;

  /** Hands every packet that comes from {@code address} to {@code handler}. */
  void adviseOnSpecificAddressPackets(Lifetime lifetime, InetSocketAddress address, Consumer<byte[]> handler);

  /** Hands every packet that no address handler took to {@code handler}. */
  void adviseOnRemainingPackets(Lifetime lifetime, BiConsumer<InetSocketAddress, byte[]> handler);
}
