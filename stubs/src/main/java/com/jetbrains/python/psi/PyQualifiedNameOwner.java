// Stand-in for the host platform: an element with a qualified name.
package com.jetbrains.python.psi;

public interface PyQualifiedNameOwner extends PyElement {
  String getQualifiedName();
}
