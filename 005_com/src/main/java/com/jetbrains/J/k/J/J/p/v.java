package com.jetbrains.J.k.J.J.p;

import com.intellij.ide.J.j;

/**
 * The outcome of a primality test: whether the candidate is provably composite, and a factor when one was found.
 */
public class v {
  private static j[] flags;
  private final boolean composite;
  private final java.math.BigInteger factor;

  /**
   * The factor may be null when no factor was found.
   */
  public v(boolean composite, java.math.BigInteger factor) {
    this.composite = composite;
    this.factor = factor;
  }

  /**
   * Returns the shared array itself, which is null until something sets it.
   */
  public static j[] J_3() {
    return flags;
  }
}
