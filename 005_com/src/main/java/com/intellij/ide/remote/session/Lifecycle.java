package com.intellij.ide.remote.session;

/**
 * Something that is refreshed over its life.
 */
public sealed interface Lifecycle permits LinkRefresher {
}
