package com.intellij.ide.remote.session;

/**
 * A link bound to a source.
 */
public interface Binding {
}
