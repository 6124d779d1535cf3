// Stand-in for the host platform: a typed key of user data; the values it holds are kept per holder.
package com.intellij.openapi.util;

import java.util.Map;
import java.util.WeakHashMap;

public class Key<T> {
  private final String myName;
  private final Map<Object, T> myValues = new WeakHashMap<>();

  public Key(String name) {
    myName = name;
  }

  public static <T> Key<T> create(String name) {
    return new Key<>(name);
  }

  public synchronized T get(UserDataHolder holder) {
    return holder == null ? null : myValues.get(holder);
  }

  public synchronized void set(UserDataHolder holder, T value) {
    if (value == null) myValues.remove(holder);
    else myValues.put(holder, value);
  }

  @Override
  public String toString() {
    return myName;
  }
}
