// Stand-in for the host platform: an import or from-import statement.
package com.jetbrains.python.psi;

public interface PyImportStatementBase extends PyStatement {
  PyImportElement[] getImportElements();
}
