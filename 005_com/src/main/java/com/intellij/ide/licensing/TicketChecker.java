package com.intellij.ide.licensing;

/**
 * Tells whether a ticket request succeeded, from its result or failure.
 */
public interface TicketChecker<T> {
  /**
   * Anything the check throws goes straight to its caller; it is not caught here.
   */
  boolean check(T result, Throwable failure) throws Throwable;
}
