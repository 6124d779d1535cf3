package com.jetbrains.cert.verify;

/**
 * A certificate chain did not verify.
 */
public class VerificationFailedException extends Exception {
  /**
   * The verifier argument is not kept; only the message reaches the exception.
   */
  public VerificationFailedException(CertChainVerifier verifier, String message) {
    super(message);
  }
}
