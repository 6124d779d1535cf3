// Stand-in for the host platform: computes a cached value and what it depends on.
package com.intellij.psi.util;

public interface CachedValueProvider<T> {
  Result<T> compute();

  final class Result<T> {
    private final T myValue;

    public Result(T value, Object... dependencies) {
      myValue = value;
    }

    public static <T> Result<T> create(T value, Object... dependencies) {
      return new Result<>(value, dependencies);
    }

    public T getValue() {
      return myValue;
    }
  }
}
