/*
 * Holds one boolean flag whose reads and writes go through a field that ReflectionLookup resolves
 * from a fixed id and a caller-supplied long key. It also keeps a static ApplicationContext array
 * that RsaKey.equals reads to decide how much of the argument it checks.
 */
package com.jetbrains.J.k.J.J.k.keys;

import com.intellij.ide.coroutines.ApplicationContext;
import com.jetbrains.codeWithMe.model.ReflectionLookup;
import com.jetbrains.security.crypto.core.engine.params.CryptoParameters;

public class FlagHolder implements CryptoParameters {

  boolean flag;

  private static ApplicationContext[] cache = null;

  static {
    if(getCache() == null) {
      // The static field starts null before this block runs, so loading the class always installs
      // a three-element array; a later setCache call can replace it, including with null.
      setCache(new ApplicationContext[3]);
    }

  }

  public FlagHolder(boolean flag, long key) {
    try {
      ReflectionLookup.resolveField(-8159330355833306844L, key).setBoolean(this, flag);
    } catch (Throwable thrown) {
      // Any failure from the lookup or the write is rethrown as the same Throwable, not wrapped.
      throw sneakyThrow(thrown);
    }
  }

  public boolean isFlag(long key) throws IllegalAccessException {
    return ReflectionLookup.resolveField(-1397203897646324868L, key).getBoolean(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  public static void setCache(ApplicationContext[] newCache) {
    cache = newCache;
  }

  public static ApplicationContext[] getCache() {
    return cache;
  }
}
