// Stand-in for the host platform: an expression that may have a qualifier (a.b).
package com.jetbrains.python.psi;

import com.intellij.psi.util.QualifiedName;

public interface PyQualifiedExpression extends PyExpression {
  PyExpression getQualifier();

  String getReferencedName();

  default boolean isQualified() {
    return getQualifier() != null;
  }

  default QualifiedName asQualifiedName() {
    String name = getReferencedName();
    if (name == null) return null;
    PyExpression qualifier = getQualifier();
    if (qualifier == null) return QualifiedName.fromComponents(name);
    if (!(qualifier instanceof PyQualifiedExpression)) return null;
    QualifiedName qualifierName = ((PyQualifiedExpression)qualifier).asQualifiedName();
    return qualifierName == null ? null : qualifierName.append(name);
  }
}
