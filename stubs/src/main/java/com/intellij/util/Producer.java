// Stand-in for the host platform: a producer of a value.
package com.intellij.util;

@FunctionalInterface
public interface Producer<T> {
  T produce();
}
