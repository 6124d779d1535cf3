package com.jetbrains.remote.proxy;

/**
 * A type with the hash and key it is looked up by.
 */
class KeyedRef {
  private final Class<?> type;
  private final int refHash;
  private final long key;

  /**
   * The fields are set only here; the class has no accessors.
   */
  KeyedRef(Class<?> type, int refHash, long key) {
    this.type = type;
    this.refHash = refHash;
    this.key = key;
  }
}
