// Stand-in for the host platform: the registry: a map of keys to values that tests and settings set.
package com.intellij.openapi.util.registry;

import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
  private static final ConcurrentHashMap<String, String> ourValues = new ConcurrentHashMap<>();

  /** The key's value as set, else as the system property of that name says. */
  public static boolean is(String key) {
    return Boolean.parseBoolean(ourValues.getOrDefault(key, System.getProperty(key)));
  }

  public static boolean is(String key, boolean defaultValue) {
    String value = ourValues.get(key);
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  public static int intValue(String key, int defaultValue) {
    String value = ourValues.get(key);
    return value == null ? defaultValue : Integer.parseInt(value);
  }

  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    return Math.max(minValue, Math.min(maxValue, intValue(key, defaultValue)));
  }

  /** Sets a key, as the registry dialog does. */
  public static void set(String key, String value) {
    ourValues.put(key, value);
    RegistryValue registryValue = ourRegistryValues.get(key);
    if (registryValue != null) registryValue.changed();
  }

  private static final ConcurrentHashMap<String, RegistryValue> ourRegistryValues = new ConcurrentHashMap<>();

  /** The key as a value that tells its listeners when it is set. */
  public static RegistryValue get(String key) {
    return ourRegistryValues.computeIfAbsent(key, RegistryValue::new);
  }
}
