package com.intellij.ide.remote.session;

/**
 * The trial is over: the session closes.
 */
public final class ClosingResult extends LinkResult {
}
