package com.jetbrains.ls.responses;

/**
 * The encoded part of a stored licence.
 */
public class EncodedAsset {
  private final String encoded;

  public EncodedAsset(String encoded) {
    // Kept as given; null is not rejected.
    this.encoded = encoded;
  }

  public String getEncoded() {
    return encoded;
  }
}
