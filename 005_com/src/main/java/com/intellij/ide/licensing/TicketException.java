package com.intellij.ide.licensing;

/**
 * The licence server refused a floating-licence ticket.
 */
public class TicketException extends Exception {
  /**
   * A checked exception, so every caller of a ticket request must handle or declare it.
   */
  public TicketException(String message) {
    super(message);
  }
}
