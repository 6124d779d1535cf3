/*
 * Opens a Channel for a given invocation context.
 */
package com.jetbrains.remote.proxy;

public interface RemoteSource {

  Channel openChannel(final long _invokationContext);
}
