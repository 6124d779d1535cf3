package com.intellij.ide.dialog;

/**
 * The channel a client session talks to its host over.
 */
public class ClientChannel {
}
