// Stand-in for the host platform: the body of a class or function.
package com.jetbrains.python.psi;

public interface PyStatementList extends PyElement {
  PyStatement[] getStatements();
}
