package com.jetbrains.crypto;

/**
 * Creates the values a pool of proxy entries holds.
 */
interface Source<T> {
  /**
   * Called by the pool on demand; it takes no argument, so values cannot depend on the request.
   */
  T create();
}
