package com.jetbrains.J.k.J.J.k.keys;

import com.jetbrains.security.crypto.core.engine.params.CryptoParameters;

import java.math.BigInteger;

/**
 * An RSA key: whether it is private, its modulus and its exponent.
 */
public class RsaKeyParameters implements CryptoParameters {
  private boolean privateKey;
  private BigInteger modulus;
  private BigInteger exponent;

  /**
   * Leaves privateKey false and both numbers null.
   */
  protected RsaKeyParameters() {
  }

  /**
   * The key is not kept, and modulus and exponent are stored without any check.
   */
  public RsaKeyParameters(boolean privateKey, long key, BigInteger modulus, BigInteger exponent) {
    this.privateKey = privateKey;
    this.modulus = modulus;
    this.exponent = exponent;
  }
}
