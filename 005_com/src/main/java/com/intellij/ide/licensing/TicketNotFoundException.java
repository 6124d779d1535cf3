package com.intellij.ide.licensing;

/**
 * No floating-licence ticket could be had from the server.
 */
public class TicketNotFoundException extends Exception {
  private final String hint;

  /**
   * Same as the two-argument form with a null hint.
   */
  public TicketNotFoundException(String message) {
    this(message, null);
  }

  public TicketNotFoundException(String message, String hint) {
    super(message);
    this.hint = hint;
  }

  /**
   * Null when the exception was built without a hint.
   */
  public String getHint() {
    return hint;
  }
}
