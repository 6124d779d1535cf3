package com.intellij.transport;

/**
 * The socket was shut down while receiving.
 */
public class ShutdownException extends Exception {
}
