package com.jetbrains.crypto;

/**
 * A pooled value with the pool it came from.
 */
final class EntryWrapper implements ValueSource {
  private final ProxyEntries<?> owner;
  private final Object value;

  /**
   * The value is returned unchanged by getValue.
   */
  EntryWrapper(ProxyEntries<?> owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }
}
