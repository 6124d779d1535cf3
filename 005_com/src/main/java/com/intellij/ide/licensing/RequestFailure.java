package com.intellij.ide.licensing;

/**
 * The licence-server request could not be sent.
 */
public class RequestFailure extends RuntimeException {
  /**
   * Unchecked, so callers along the request path need not declare it.
   */
  public RequestFailure(String message, Throwable cause) {
    super(message, cause);
  }
}
