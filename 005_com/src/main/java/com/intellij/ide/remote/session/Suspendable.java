package com.intellij.ide.remote.session;

/**
 * Something that can be started and stopped.
 */
public interface Suspendable {
}
