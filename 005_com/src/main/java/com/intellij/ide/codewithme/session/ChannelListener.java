package com.intellij.ide.codewithme.session;

/**
 * Told when the channel of a client session changes.
 */
public interface ChannelListener {
}
