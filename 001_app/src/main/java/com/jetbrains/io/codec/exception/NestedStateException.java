/*
 * IllegalStateException holding a message and a cause, which getCause returns from the field
 * below.
 */
package com.jetbrains.io.codec.exception;

public class NestedStateException extends IllegalStateException
{

    private Throwable cause;


    @Override
    public Throwable getCause()
    {
        return this.cause;
    }

    NestedStateException(String pMessage, Throwable pCause)
    {
        super(pMessage);
        // The cause is stored here rather than passed to super, so only getCause exposes it.
        cause = pCause;
    }
}
