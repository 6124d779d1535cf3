package com.jetbrains.crypto;

import java.util.function.Supplier;

/**
 * A supplier of trust managers, with the key it was made under.
 */
final class KeyedSupplier implements Supplier {
  private final long key;
  private final Supplier delegate;

  KeyedSupplier(long key, Supplier delegate) {
    this.key = key;
    this.delegate = delegate;
  }

  /**
   * Each call goes straight to the delegate; nothing is cached.
   */
  @Override
  public Object get() {
    return delegate.get();
  }
}
