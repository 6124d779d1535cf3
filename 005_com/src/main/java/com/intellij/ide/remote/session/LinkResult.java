/*
 * The sealed base of link result states; only the four listed classes may extend it.
 */
package com.intellij.ide.remote.session;

public sealed class LinkResult permits PendingResult,SuccessResult,ErrorResult,ClosingResult {
}
