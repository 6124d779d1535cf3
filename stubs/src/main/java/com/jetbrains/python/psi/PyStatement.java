// Stand-in for the host platform: a Python statement.
package com.jetbrains.python.psi;

public interface PyStatement extends PyElement {
}
