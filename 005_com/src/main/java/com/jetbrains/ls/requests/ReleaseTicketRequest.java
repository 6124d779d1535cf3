/*
 * Carries the ticket id to give back, along with the four parts. The timestamp and product code go
 * to AbstractRequest, and the build number stays unset until setBuildNumber is called.
 */
package com.jetbrains.ls.requests;

/**
 * Gives a ticket back to the licence server.
 */
public class ReleaseTicketRequest extends AbstractRequest {
  private final String ticketId;
  private final String productPart;
  private final String securityPart;
  private final String primaryPart;
  private final String secondaryPart;

  /**
   * The ticket id comes before the product code here, unlike ProlongTicketRequest, so callers must
   * not swap these two arguments.
   */
  public ReleaseTicketRequest(long timestamp, String ticketId, String productCode,
                              String productPart, String securityPart, String primaryPart, String secondaryPart) {
    super(timestamp, productCode);
    this.ticketId = ticketId;
    this.productPart = productPart;
    this.securityPart = securityPart;
    this.primaryPart = primaryPart;
    this.secondaryPart = secondaryPart;
  }
}
