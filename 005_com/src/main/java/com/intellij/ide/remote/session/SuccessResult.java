/*
 * Another final LinkResult case with no fields, told apart from the others by its type alone.
 */
package com.intellij.ide.remote.session;

public final class SuccessResult extends LinkResult {
}
