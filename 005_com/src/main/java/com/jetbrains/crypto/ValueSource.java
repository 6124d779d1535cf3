package com.jetbrains.crypto;

/**
 * A value handed out by a pool of proxy entries.
 */
interface ValueSource {
  /**
   * The implementations here return the value they were constructed with, unchanged.
   */
  Object getValue();
}
