/*
 * Exception that skips stack trace capture by returning itself from fillInStackTrace.
 */
package com.jetbrains.crypto;

import org.jetbrains.annotations.NotNull;

public class LightweightException extends Exception {
    @Override
    @NotNull
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
