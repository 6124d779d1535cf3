/*
 * Adds ticket fields to the timestamp and product code kept by AbstractRequest. Every field here
 * is final and set once in the constructor. The build number stays unset until setBuildNumber is
 * called.
 */
package com.jetbrains.ls.requests;

/**
 * Asks the licence server for a floating-licence ticket.
 */
public class ObtainTicketRequest extends AbstractRequest {
  private final int clientBuild;
  private final int minJavaVersion;
  private final boolean eap;
  /**
   * The four parts are stored as given, with no checks, so null is kept.
   */
  private final String productPart;
  private final String securityPart;
  private final String primaryPart;
  private final String secondaryPart;

  public ObtainTicketRequest(long timestamp, String productCode, int clientBuild, int minJavaVersion, boolean eap,
                             String productPart, String securityPart, String primaryPart, String secondaryPart) {
    // The timestamp and product code go to the base class before any field of this class is set.
    super(timestamp, productCode);
    this.clientBuild = clientBuild;
    this.minJavaVersion = minJavaVersion;
    this.eap = eap;
    this.productPart = productPart;
    this.securityPart = securityPart;
    this.primaryPart = primaryPart;
    this.secondaryPart = secondaryPart;
  }
}
