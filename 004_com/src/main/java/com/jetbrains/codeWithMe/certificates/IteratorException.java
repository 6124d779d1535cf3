/*
 * A checked exception with a message and an optional cause; fillInStackTrace returns it unchanged,
 * so no stack frames are recorded when it is built.
 */
package com.jetbrains.codeWithMe.certificates;

public class IteratorException extends Exception {


    public IteratorException(String message) {
        super(message);
    }


    public IteratorException(String message, Throwable cause) {
        super(message, cause);
    }


    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

}
