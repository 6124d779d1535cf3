package com.intellij.ide.codewithme.session;

/**
 * The state of a client session's connection; the states are static constants read reflectively.
 */
public class ConnectionState {
}
