package com.jetbrains.crypto;

/**
 * A certificate, key or signed response could not be read or did not verify.
 */
public class CertificateParseException extends Exception {
  // guard marker that the crypto helpers test; nothing sets it
  private static String marker;

  public CertificateParseException() {
  }

  public CertificateParseException(String message) {
    super(message);
  }

  /**
   * Keeps the cause, so a decoder's IllegalArgumentException stays reachable through getCause.
   */
  public CertificateParseException(Throwable cause) {
    super(cause);
  }

  /**
   * All three accessors read the same field, so they always return the same value.
   */
  public static String getMarker() {
    return marker;
  }

  public static String flowMarker() {
    return marker;
  }

  public static String currentSession() {
    return marker;
  }
}
