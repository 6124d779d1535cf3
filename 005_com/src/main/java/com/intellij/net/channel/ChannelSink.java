/*
 * Fetches a possibly null ClientSession by protocol, session id and nonce, and stores sessions
 * under a local endpoint and long remote value.
 */
package com.intellij.net.channel;

import com.intellij.net.session.ClientSession;
import com.intellij.transport.Endpoint;

import org.jetbrains.annotations.Nullable;

public interface ChannelSink {
  @Nullable
  ClientSession fetch(short proto, int sessionId, int nonce);

  void store(Endpoint local, long remote, ClientSession op);
}
