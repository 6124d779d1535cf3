package com.intellij.ide.licensing;

/**
 * The licence server answered with an error: its message, details, the server and whether a connection was reused.
 */
public class ServerError extends Exception {
  private final String detail;
  private final String url;
  private final String host;
  private final boolean reused;

  /**
   * Only the message reaches getMessage; the other values are set once here and never change.
   */
  public ServerError(String message, String detail, String url, String host, boolean reused) {
    super(message);
    this.detail = detail;
    this.url = url;
    this.host = host;
    this.reused = reused;
  }

  /**
   * Fixed at construction; the same error always answers the same.
   */
  public boolean isReused() {
    return reused;
  }
}
