package com.jetbrains.ls.requests;

/**
 * A request to the licence server: the time it was made and the product it is for.
 */
public abstract class AbstractRequest {
  private final long timestamp;
  private final String productCode;
  /**
   * The only mutable field: it is null until setBuildNumber is called.
   */
  private String buildNumber;

  /**
   * Neither value is checked; a null product code is kept as given.
   */
  protected AbstractRequest(long timestamp, String productCode) {
    this.timestamp = timestamp;
    this.productCode = productCode;
  }

  public void setBuildNumber(String buildNumber) {
    this.buildNumber = buildNumber;
  }
}
