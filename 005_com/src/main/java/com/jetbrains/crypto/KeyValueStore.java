package com.jetbrains.crypto;

/**
 * Names with their numbers, looked up both ways.
 */
interface KeyValueStore {
  void store(short seedHigh, int seedMid, String name, int value, int seedLow);

  /**
   * The reverse of count: a stored number back to its name.
   */
  String load(long seed, int value);

  int count(long seed, String name);
}
