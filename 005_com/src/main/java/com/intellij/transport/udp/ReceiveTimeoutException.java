/*
 * Signals a receive timeout as an unchecked exception and holds a static guard that other classes
 * read to pick branches; initializing the class moves the guard from 0 to 36.
 */
package com.intellij.transport.udp;

public class ReceiveTimeoutException extends RuntimeException {
    // flow guard; stays non-zero once the class is initialized
    private static int guard;

    static {
        if (guardCode() != 0) {
            ReceiveTimeoutException.setGuard(36);
        }
    }

    public ReceiveTimeoutException() {
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

    public static void setGuard(int guardCode) {
        ReceiveTimeoutException.guard = guardCode;
    }

    public static int getGuard() {
        return guard;
    }

    public static int guardCode() {
        return (getGuard() == 0) ? 82 : 0;
    }
}
