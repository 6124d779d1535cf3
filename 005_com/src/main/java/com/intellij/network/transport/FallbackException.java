package com.intellij.network.transport;

/**
 * The socket failed; the caller falls back to another transport.
 */
public class FallbackException extends Exception {
}
