package com.intellij.ide.licensing;

import java.util.Map;

/**
 * Sends one ticket request to the licence server, with the extra properties to send.
 */
public interface TicketRequestor<T> {
  /**
   * The map is raw, so neither its key nor its value types are checked at compile time.
   */
  T request(Map properties, boolean retry) throws Throwable;
}
