package com.intellij.transport;

import java.net.InetSocketAddress;

/**
 * One end of a transport: the address packets go to or come from.
 */
public interface Endpoint {
  /**
   * The context is passed on each call rather than stored.
   */
  InetSocketAddress resolveAddress(long context);

  String readName(short constructionId, int callId, int order);

  boolean isReachable(short constructionId, int callId, int order);
}
