package com.intellij.ide.licensing;

/**
 * A licence-server answer could not be read.
 */
public class StaticMessageException extends RuntimeException {
  /**
   * Unchecked and without a cause; only the message says what went wrong.
   */
  public StaticMessageException(String message) {
    super(message);
  }
}
