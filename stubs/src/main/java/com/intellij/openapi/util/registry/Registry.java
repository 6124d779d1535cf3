// Stand-in for the host platform: the registry: a map of keys to values that tests and settings set.
package com.intellij.openapi.util.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final ConcurrentHashMap<String, String> ourValues = new ConcurrentHashMap<>();

  public static boolean is(String key) {
    return Boolean.parseBoolean(ourValues.get(key));
  }

  public static boolean is(String key, boolean defaultValue) {
    String value = ourValues.get(key);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public static int intValue(String key, int defaultValue) {
    String value = ourValues.get(key);
    return value == null ? defaultValue : Integer.parseInt(value);
  }

  /** Sets a key, as the registry dialog does. */
  public static void set(String key, String value) {
    ourValues.put(key, value);
  }
}
