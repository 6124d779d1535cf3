package com.intellij.ide.licensing;

/**
 * A licence could not be stored.
 */
public class ErrorWrapper extends Exception {
  /**
   * The cause is kept so that the underlying failure stays in the stack trace.
   */
  public ErrorWrapper(String message, Throwable cause) {
    super(message, cause);
  }
}
