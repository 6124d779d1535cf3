/*
 * Reads a non-null ClientSession for a long session id; write takes a session id, a ChannelSink
 * and a remote Endpoint, and may throw any Exception.
 */
package com.intellij.net.channel;

import com.intellij.net.session.ClientSession;
import com.intellij.transport.Endpoint;

import org.jetbrains.annotations.NotNull;

public interface ChannelSource {
  @NotNull
  ClientSession read(long sessionId);

  void write(final long sessionId, final ChannelSink sink, final Endpoint remote) throws Exception;
}
