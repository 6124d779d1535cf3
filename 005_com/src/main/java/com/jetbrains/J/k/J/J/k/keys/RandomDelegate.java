/*
 * Pairs a CryptoParameters delegate with a SecureRandom. Both are exposed only through getters
 * that read the field ReflectionLookup resolves for a fixed id and the caller's key, and nothing
 * in the class assigns either field.
 */
package com.jetbrains.J.k.J.J.k.keys;

import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.security.crypto.core.engine.params.CryptoParameters;

import java.security.SecureRandom;

public class RandomDelegate implements CryptoParameters {

  private CryptoParameters delegate;

  private SecureRandom random;

  public SecureRandom getRandom(long key) throws IllegalAccessException {
    return (SecureRandom)ReflectionLookup.resolveField(-855571423757017237L, key).get(this);
  }

  public CryptoParameters getDelegate(short high, int mid, int low) throws IllegalAccessException {
    // the three parts together form the 64-bit field access key
    return (CryptoParameters)ReflectionLookup.resolveField(-5229525043449568024L, (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48).get(this);
  }
}
