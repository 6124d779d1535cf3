package com.intellij.ide.codewithme.session;

/**
 * Told when a client session's consent state changes.
 */
public interface SessionListener {
}
