package com.intellij.transport;

/**
 * Bytes received from, or to be sent to, an endpoint.
 */
public class Packet {
  private final byte[] data;
  private final Endpoint destination;

  /**
   * The array is stored as given, not copied; the context is not kept.
   */
  public Packet(byte[] data, long context, Endpoint destination) {
    this.data = data;
    this.destination = destination;
  }

  /**
   * Returns the stored array itself, so writes to it change the packet.
   */
  public byte[] getData(long context) {
    return data;
  }

  public Endpoint getDestination(long context) {
    return destination;
  }
}
