package com.intellij.ide.coroutines;

/**
 * A licence record or key could not be read.
 */
public class DialogException extends Exception {
  /**
   * The message is the only detail kept; there is no cause.
   */
  public DialogException(String message) {
    super(message);
  }
}
