// Stand-in for the host platform: a callback that may stop an iteration by returning false.
package com.intellij.util;

@FunctionalInterface
public interface Processor<T> {
  boolean process(T t);
}
