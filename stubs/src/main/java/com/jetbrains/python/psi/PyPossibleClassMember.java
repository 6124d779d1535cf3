// Stand-in for the host platform: an element that may belong to a class.
package com.jetbrains.python.psi;

public interface PyPossibleClassMember extends PyElement {
  PyClass getContainingClass();
}
