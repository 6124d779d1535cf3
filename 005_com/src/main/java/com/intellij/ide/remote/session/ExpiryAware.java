package com.intellij.ide.remote.session;

/**
 * Knows when the trial expires.
 */
interface ExpiryAware {
}
