// Stand-in for the host platform: a set of qualified names of a Python class or function.
package com.jetbrains.python.nameResolver;

public interface FQNamesProvider {
  String[] getNames();

  boolean isClass();

  default boolean alwaysCheckQualifiedName() {
    return true;
  }
}
