package com.jetbrains.codeWithMe.certificates;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/**
 * The outcome of a successful chain validation: the leaf certificate and the path built to a trust anchor.
 */
public class CertificateVerifier {
  public final X509Certificate certificate;
  public final CertPath path;

  /**
   * Neither argument is checked for null.
   */
  public CertificateVerifier(X509Certificate certificate, CertPath path) {
    this.certificate = certificate;
    this.path = path;
  }

  // Flags of the side branches the callers take when set; neither is ever set.
  public static boolean isEnabled() {
    return false;
  }

  public static boolean isDisabled() {
    return false;
  }
}
