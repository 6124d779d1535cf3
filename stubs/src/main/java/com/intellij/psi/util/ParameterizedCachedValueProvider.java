// Stand-in for the host platform: computes a cached value from a parameter.
package com.intellij.psi.util;

public interface ParameterizedCachedValueProvider<T, P> {
  CachedValueProvider.Result<T> compute(P param);
}
