// Stand-in for the host platform: the type of a Python value.
package com.jetbrains.python.psi.types;

public interface PyType {
  String getName();

  default com.jetbrains.python.psi.PyQualifiedNameOwner getDeclarationElement() {
    return null;
  }

  default boolean isBuiltin() {
    return false;
  }
}
