/*
 * One of the permitted LinkResult cases; it is final and carries no data.
 */
package com.intellij.ide.remote.session;

public final class PendingResult extends LinkResult {
}
