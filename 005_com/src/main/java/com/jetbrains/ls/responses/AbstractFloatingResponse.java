package com.jetbrains.ls.responses;

/**
 * An answer of the licence server, with its code.
 */
public abstract class AbstractFloatingResponse {
  /**
   * Defaults to ERROR, so a response whose code is never filled reads as failed.
   */
  private ResponseCode responseCode = ResponseCode.ERROR;
  private String message;

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public String getMessage() {
    return message;
  }
}
