// Stand-in for the host platform: a condition on an object, built from patterns.
package com.intellij.patterns;

public interface ElementPattern<T> {
  boolean accepts(Object o);
}
