/*
 * Creates a ChannelSource bound to a given ClientSession through its one open method.
 */
package com.intellij.net.channel;

import com.intellij.net.session.ClientSession;

public interface ChannelFactory {
  ChannelSource open(final ClientSession session);
}
