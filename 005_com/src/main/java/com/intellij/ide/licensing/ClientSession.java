package com.intellij.ide.licensing;

/**
 * The session of a client that asks for consent.
 */
public interface ClientSession {
}
