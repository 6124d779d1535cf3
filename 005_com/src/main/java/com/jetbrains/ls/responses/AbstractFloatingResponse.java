package com.jetbrains.ls.responses;

/**
 * An answer of the licence server, with its code.
 */
public abstract class AbstractFloatingResponse {
  private ResponseCode responseCode = ResponseCode.ERROR;

  public ResponseCode getResponseCode() {
    return responseCode;
  }
}
