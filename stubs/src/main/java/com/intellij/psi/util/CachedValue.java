// Stand-in for the host platform: a value computed on demand (the stand-in PSI never changes, so the stand-in computes it each time).
package com.intellij.psi.util;

public interface CachedValue<T> {
  T getValue();
}
