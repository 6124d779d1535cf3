// Stand-in for the host platform: a name or attribute reference.
package com.jetbrains.python.psi;

public interface PyReferenceExpression extends PyQualifiedExpression {
}
