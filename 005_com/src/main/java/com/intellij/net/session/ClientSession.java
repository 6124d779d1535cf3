package com.intellij.net.session;

/**
 * A session that a channel source reads and a channel sink stores.
 */
public interface ClientSession {
}
