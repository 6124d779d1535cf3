package com.jetbrains.cert.verify;

/**
 * A chain check failed in a way the verifier reports without detail.
 */
public class SilentFailure extends Exception {
  /**
   * The verifier is not kept; only the message is.
   */
  public SilentFailure(CertChainVerifier verifier, String message) {
    super(message);
  }
}
