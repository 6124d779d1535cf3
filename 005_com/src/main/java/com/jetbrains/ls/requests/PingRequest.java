package com.jetbrains.ls.requests;

/**
 * Asks the licence server whether it answers.
 */
public class PingRequest extends AbstractRequest {
  public PingRequest() {
    // Stamped with the current time and no product code, so productCode is null.
    super(System.currentTimeMillis(), null);
  }
}
