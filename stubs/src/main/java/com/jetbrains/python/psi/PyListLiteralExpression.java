// Stand-in for the host platform: a list literal.
package com.jetbrains.python.psi;

public interface PyListLiteralExpression extends PySequenceExpression {
}
