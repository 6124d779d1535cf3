package com.intellij.ide.J.a.J;

/**
 * A value held in the licence dialog's property store.
 */
public class d<T> {
  private final T value;

  public d(T value) {
    this.value = value;
  }

  public T J() {
    return value;
  }
}
