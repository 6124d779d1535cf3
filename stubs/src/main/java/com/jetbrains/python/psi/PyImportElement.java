// Stand-in for the host platform: one imported name.
package com.jetbrains.python.psi;

import com.intellij.psi.util.QualifiedName;

public interface PyImportElement extends PyElement {
  PyReferenceExpression getImportReferenceExpression();

  QualifiedName getImportedQName();

  default String getVisibleName() {
    QualifiedName name = getImportedQName();
    // Ignores any "as" alias, unlike the host.
    return name == null ? null : name.getLastComponent();
  }
}
