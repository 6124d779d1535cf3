package com.intellij.transport;

/**
 * Receives the packets that a packet pump reads from a session handle.
 */
public interface Channel {
  /**
   * Called once for each packet read.
   */
  void deliver(long context, Packet packet);
}
