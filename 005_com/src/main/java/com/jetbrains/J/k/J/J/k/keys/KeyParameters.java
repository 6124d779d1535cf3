/*
 * Adds six BigInteger fields to RsaKeyParameters, all of them only read here. Each getter returns
 * the value of the field that ReflectionLookup resolves from its own fixed id and the caller's
 * key. Two getters take that key split into a short and two ints and rebuild it before the lookup.
 */
package com.jetbrains.J.k.J.J.k.keys;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.math.BigInteger;

public class KeyParameters extends RsaKeyParameters {

  private BigInteger coefficient;

  private BigInteger prime;

  private BigInteger publicExponent;

  private BigInteger modulus;

  private BigInteger generator;

  private BigInteger privateExponent;

  public BigInteger getPublicExponent(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(-75159924551200170L, key).get(this);
  }

  public BigInteger getPrime(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(-8131990860370149171L, key).get(this);
  }

  public BigInteger getGenerator(short high, int mid, int low) throws IllegalAccessException {
    // The short fills bits 48 to 63, all 32 bits of mid land in bits 16 to 47, and only the low 16
    // bits of low survive, in bits 0 to 15; for example high 1, mid 2 and low 3 give
    // 0x0001000000020003.
    return (BigInteger)ReflectionLookup.resolveField(-7043853761303757140L, (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48).get(this);
  }

  public BigInteger getPrivateExponent(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(-2794775245052212886L, key).get(this);
  }

  public BigInteger getCoefficient(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(1892346407540752663L, key).get(this);
  }

  public BigInteger getModulus(short high, int mid, int low) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(8020672353106326719L, (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48).get(this);
  }
}
