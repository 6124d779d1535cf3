/*
 * Carries the ticket id to prolong, along with the same four parts as a ticket request. The
 * timestamp and product code go to AbstractRequest, whose build number stays unset until
 * setBuildNumber is called.
 */
package com.jetbrains.ls.requests;

/**
 * Asks the licence server to prolong a ticket.
 */
public class ProlongTicketRequest extends AbstractRequest {
  /**
   * Stored as given; a null id is not rejected.
   */
  private final String ticketId;
  private final String productPart;
  private final String securityPart;
  private final String primaryPart;
  private final String secondaryPart;

  public ProlongTicketRequest(long timestamp, String productCode, String ticketId,
                              String productPart, String securityPart, String primaryPart, String secondaryPart) {
    super(timestamp, productCode);
    this.ticketId = ticketId;
    this.productPart = productPart;
    this.securityPart = securityPart;
    this.primaryPart = primaryPart;
    this.secondaryPart = secondaryPart;
  }
}
