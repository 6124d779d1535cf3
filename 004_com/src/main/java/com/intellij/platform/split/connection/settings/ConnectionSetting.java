/*
 * Holds one fixed value; getValue and the Supplier's get both return the same object.
 */
package com.intellij.platform.split.connection.settings;

import java.util.function.Supplier;

/** The value of one connection setting. */
public final class ConnectionSetting<T> implements Supplier<T> {
  private final T value;

  public ConnectionSetting(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  @Override
  public T get() {
    return value;
  }
}
