package com.intellij.ide.codewithme.remote;

/**
 * Creates the session a sharing handler works with.
 */
public interface SessionProvider {
}
