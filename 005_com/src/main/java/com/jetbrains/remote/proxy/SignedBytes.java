/*
 * Holds a byte array together with a hash that a resolved static method computes once, at
 * construction. hashCode returns that stored hash, and equals passes both arrays to another
 * resolved static method. Fields are read back through ReflectionLookup, and the shared
 * ReflectiveProxy token decides whether contents are compared at all.
 */
package com.jetbrains.remote.proxy;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class SignedBytes {
  /**
   * Fixed at construction; the stored array is the caller's own reference, so the hash does not
   * follow later changes to it.
   */
  private final int hash;
  private final byte[] bytes;

  SignedBytes(final byte[] bytes, final long _invokationContext) throws Throwable {
    long hashKey = _invokationContext ^ 0x78b823d6f346L;
    Object[] hashArgs = ReflectionLookup.pack(bytes, hashKey);
    Method hashMethod = ReflectionLookup.resolveMethod(8667687846768330103L, _invokationContext);
    int value;
    try {
      // Invoked with a null receiver, so the resolved method is static.
      value = (Integer) hashMethod.invoke(null, hashArgs);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    this.hash = value;
    this.bytes = bytes;
  }

  @Override
  public int hashCode() {
    try {
      // Reads the stored hash field through a lookup with a fixed context instead of recomputing
      // it.
      return ReflectionLookup.resolveField(-7006614663497865909L, 122146620939074L).getInt(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean equals(final Object obj) {
    try {
      long _invokationContext = 100377210733149L;
      String token = ReflectiveProxy.getToken();
      boolean sameType = obj instanceof SignedBytes;
      // Without a token, any two SignedBytes are equal and their contents are ignored, while
      // anything else, null included, is unequal.
      if (token == null) {
        return sameType;
      }
      if (!sameType) {
        return false;
      }
      byte[] bytes1 = (byte[]) ReflectionLookup.resolveField(5178282438241916937L, _invokationContext).get(this);
      SignedBytes other = (SignedBytes) obj;
      // The same field lookup serves both objects, giving this array first and the other's second.
      Object[] compareArgs = ReflectionLookup.pack(bytes1,
          (byte[]) ReflectionLookup.resolveField(5178282438241916937L, _invokationContext).get(other));
      Method compareMethod = ReflectionLookup.resolveMethod(5146346690252429406L, _invokationContext);
      try {
        return (Boolean) compareMethod.invoke(null, compareArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
