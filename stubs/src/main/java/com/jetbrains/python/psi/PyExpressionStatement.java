// Stand-in for the host platform: an expression used as a statement.
package com.jetbrains.python.psi;

public interface PyExpressionStatement extends PyStatement {
}
