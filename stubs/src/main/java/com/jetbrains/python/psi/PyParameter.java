// Stand-in for the host platform: a parameter of a function.
package com.jetbrains.python.psi;

public interface PyParameter extends PyElement {
}
