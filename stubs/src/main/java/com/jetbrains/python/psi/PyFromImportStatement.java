// Stand-in for the host platform: a from-import statement.
package com.jetbrains.python.psi;

import com.intellij.psi.util.QualifiedName;

public interface PyFromImportStatement extends PyImportStatementBase {
  PyReferenceExpression getImportSource();

  QualifiedName getImportSourceQName();

  PyStarImportElement getStarImportElement();

}
