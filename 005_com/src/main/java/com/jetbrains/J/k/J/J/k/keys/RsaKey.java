/*
 * Holds components set once in the constructor and read back through keyed getters, and defines
 * equality and hashing through three reflective getter calls each. equals fetches a component from
 * the other key, compares it through a second resolved method and stops at the first mismatch.
 * hashCode fetches three components from this key and XORs their hash values. Every reflective
 * failure is rethrown unchanged through sneakyThrow, and the static cache in FlagHolder decides
 * whether equals checks the argument's type and all three components or only the first.
 */
package com.jetbrains.J.k.J.J.k.keys;

import com.intellij.ide.coroutines.ApplicationContext;
import com.intellij.transport.udp.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.security.crypto.core.engine.params.CryptoParameters;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class RsaKey implements CryptoParameters {

  private BigInteger modulus;

  private PluginListModel params;

  private BigInteger prime;

  private BigInteger exponent;

  /**
   * The access key is split across the first and the last two parameters and rebuilt once, and
   * every assignment uses it. Values go in the order third, first, second, model, each to the
   * field resolved by its own id, so the ids decide which field receives which argument.
   */
  public RsaKey(short high, BigInteger first, BigInteger second, BigInteger third, PluginListModel model, int mid, int low) {
    try {
      long key = (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48;
      ReflectionLookup.resolveField(4842457916681171080L, key).set(this, third);
      ReflectionLookup.resolveField(4842419847549966608L, key).set(this, first);
      ReflectionLookup.resolveField(4842041214542051035L, key).set(this, second);
      ReflectionLookup.resolveField(4841963626866630278L, key).set(this, model);
    } catch (Throwable thrown) {
      // Any Throwable from the lookups or assignments leaves unwrapped, so the constructor
      // declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  public BigInteger getModulus(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(-6426127894853141262L, key).get(this);
  }

  public BigInteger getExponent(short high, int mid, int low) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(-2316187932960626126L, (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48).get(this);
  }

  public BigInteger getPrime(long key) throws IllegalAccessException {
    return (BigInteger)ReflectionLookup.resolveField(4229373396682295562L, key).get(this);
  }

  public PluginListModel getParams(short high, int mid, int low) throws IllegalAccessException {
    return (PluginListModel)ReflectionLookup.resolveField(8358704856483129780L, (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48).get(this);
  }

  @Override
  public boolean equals(Object o) {
    try {
      // Each of the three comparisons gets its own access key, made by XORing this seed with a
      // constant; the second key is later passed in the three-part form that the split getters
      // take.
      long key = 27833893147439L;
      long firstKey = key ^ 0x311200ddf0aeL;
      long secondKey = key ^ 0x1915d21489a5L;
      // These shifts undo the packing used by the getters (bits 48 to 63, 16 to 47 and 0 to 15),
      // so 0x0001000000020003 splits back into 1, 2 and 3.
      int secondHigh = (int)(secondKey >>> 48);
      int secondMid = (int)(secondKey << 16 >>> 32);
      int secondLow = (int)(secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x59fa50666cceL;
      ApplicationContext[] cache = FlagHolder.getCache();
      // With a non-null cache, any argument that is not an RsaKey, null included, is rejected
      // here; with a null cache, the cast below runs unchecked and a foreign type fails with
      // ClassCastException, rethrown unwrapped.
      if(cache != null && !(o instanceof RsaKey)) {
        return false;
      }

      RsaKey other = (RsaKey)o;
      try {
        // each component read from the other key is compared with the matching field of this one
        Object[] args = ReflectionLookup.pack(firstKey);
        Method getter = ReflectionLookup.resolveMethod(6224244402745629970L, key);
        Object otherValue;
        try {
          otherValue = getter.invoke(other, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] equalsArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(6232981506505133148L, key).get(this));
        Method equalsMethod = ReflectionLookup.resolveMethod(5785422883864835068L, key);
        boolean equal;
        try {
          // The compare method runs on the other key's value with this key's field as its
          // argument, and its Boolean result is unboxed.
          equal = (Boolean)equalsMethod.invoke(otherValue, equalsArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }

        // Only a non-null cache makes the second and third components count; with a null cache,
        // the result rests on the first comparison alone.
        if(cache != null) {
          if(!equal) {
            return false;
          }

          // The second key is passed as short, int, int, the form the split getters take.
          args = ReflectionLookup.pack((short)secondHigh, secondMid, secondLow);
          getter = ReflectionLookup.resolveMethod(6232804533638648796L, key);
          try {
            otherValue = getter.invoke(other, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          equalsArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(6232461048306295703L, key).get(this));
          equalsMethod = ReflectionLookup.resolveMethod(5785422883864835068L, key);
          try {
            equal = (Boolean)equalsMethod.invoke(otherValue, equalsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }

          if(!equal) {
            return false;
          }

          args = ReflectionLookup.pack(thirdKey);
          getter = ReflectionLookup.resolveMethod(6232734119018262366L, key);
          try {
            otherValue = getter.invoke(other, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          equalsArgs = ReflectionLookup.pack(ReflectionLookup.resolveField(6232868945495991748L, key).get(this));
          equalsMethod = ReflectionLookup.resolveMethod(5785422883864835068L, key);
          try {
            equal = (Boolean)equalsMethod.invoke(otherValue, equalsArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }

        // With the cache set, this is reached only after the third comparison, so true means all
        // three matched.
        return equal;
      } catch (ReceiveTimeoutException ex) {
        throw identity(ex);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int hashCode() {
    try {
      // Follows the same pattern as equals with another seed and constants: three getters, the
      // middle one taking the split key.
      long key = 100921509676768L;
      long firstKey = key ^ 0x738b0b31a561L;
      long secondKey = key ^ 0x5b8cd9f8dc6aL;
      int secondHigh = (int)(secondKey >>> 48);
      int secondMid = (int)(secondKey << 16 >>> 32);
      int secondLow = (int)(secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x1b635b8a3901L;

      Object[] args = ReflectionLookup.pack(firstKey);
      Method getter = ReflectionLookup.resolveMethod(265633039352170717L, key);
      Object value;
      try {
        value = getter.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] hashArgs = ReflectionLookup.packEmpty();
      Method hashMethod = ReflectionLookup.resolveMethod(265703218238444258L, key);
      int firstHash;
      try {
        // Each hash comes from a no-argument method resolved under one id and invoked on the
        // fetched value, then unboxed from Integer.
        firstHash = (Integer)hashMethod.invoke(value, hashArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }

      args = ReflectionLookup.pack((short)secondHigh, secondMid, secondLow);
      getter = ReflectionLookup.resolveMethod(265743346307532307L, key);
      try {
        value = getter.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      hashArgs = ReflectionLookup.packEmpty();
      hashMethod = ReflectionLookup.resolveMethod(265703218238444258L, key);
      int secondHash;
      try {
        secondHash = (Integer)hashMethod.invoke(value, hashArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      int combined = firstHash ^ secondHash;

      args = ReflectionLookup.pack(thirdKey);
      getter = ReflectionLookup.resolveMethod(265813746430392977L, key);
      try {
        value = getter.invoke(this, args);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      hashArgs = ReflectionLookup.packEmpty();
      hashMethod = ReflectionLookup.resolveMethod(265703218238444258L, key);
      int thirdHash;
      try {
        thirdHash = (Integer)hashMethod.invoke(value, hashArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // XOR ignores order and cancels equal hashes: component hashes 5, 3 and 6 give 5 ^ 3 = 6,
      // then 6 ^ 6 = 0.
      return combined ^ thirdHash;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged, so the catch in equals has an expression to throw.
   */
  private static ReceiveTimeoutException identity(ReceiveTimeoutException exception) {
    return exception;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
