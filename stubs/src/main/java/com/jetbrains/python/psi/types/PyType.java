// Stand-in for the host platform: the type of a Python value.
package com.jetbrains.python.psi.types;

public interface PyType {
  String getName();

  default boolean isBuiltin() {
    return false;
  }
}
