package com.jetbrains.crypto;

import java.util.HashMap;
import java.util.Map;

/**
 * The reverse table of a key-value store: number to name.
 */
final class Storage {
  private final Map<Integer, String> names = new HashMap<>();

  void put(long seed, int value, String name) {
    // A second name under the same number replaces the earlier one.
    names.put(value, name);
  }

  String get(int value, long seed) {
    // Null for a number that was never stored.
    return names.get(value);
  }
}
