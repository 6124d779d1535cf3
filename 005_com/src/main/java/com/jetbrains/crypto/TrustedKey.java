package com.jetbrains.crypto;

import java.security.PublicKey;

/**
 * A public key with the name it is trusted under.
 */
public final class TrustedKey {
  private final String name;
  private final PublicKey key;

  /**
   * Package-private, so instances are made only in this package; both fields are final.
   */
  TrustedKey(long context, String name, PublicKey key) {
    this.name = name;
    this.key = key;
  }

  public String getName() {
    return name;
  }

  public PublicKey getKey() {
    return key;
  }
}
