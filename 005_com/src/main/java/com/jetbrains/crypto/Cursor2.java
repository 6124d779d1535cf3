package com.jetbrains.crypto;

/**
 * A value that a pool of proxy entries created on demand.
 */
final class Cursor2 implements ValueSource {
  private final ProxyEntries<?> owner;
  private final Object value;

  /**
   * The value is returned unchanged by getValue.
   */
  Cursor2(ProxyEntries<?> owner, Object value) {
    this.owner = owner;
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }
}
