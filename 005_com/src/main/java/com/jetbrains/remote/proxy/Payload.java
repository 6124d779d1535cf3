package com.jetbrains.remote.proxy;

/**
 * Raw bytes as one part of a frame.
 */
public class Payload extends Channel implements RemoteSource {
  private final byte[] bytes;

  public Payload(byte[] bytes, long context) {
    this.bytes = bytes;
  }

  @Override
  public Channel openChannel(long context) {
    // A payload is its own channel: each open returns this same object.
    return this;
  }
}
