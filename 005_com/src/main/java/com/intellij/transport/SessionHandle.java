package com.intellij.transport;

import com.intellij.network.transport.FallbackException;

/**
 * A bound socket of a transport: sends packets, receives them, and tells its local endpoint.
 */
public interface SessionHandle {
  /**
   * The key comes in three parts here; the other methods take one long context.
   */
  void bind(Packet message, short constructionId, int callId, int order);

  /**
   * Throws FallbackException when the socket fails, so the caller can switch transport, and
   * ShutdownException when the socket is shut down during the receive.
   */
  Packet open(long context) throws FallbackException, ShutdownException;

  void close(long context);

  void await(long context);

  Endpoint endpoint(long context);
}
