// Stand-in for the host platform: a computation that may throw.
package com.intellij.util;

@FunctionalInterface
public interface ThrowableComputable<T, E extends Throwable> {
  T compute() throws E;
}
