// Stand-in for the host platform: the index of Python module-level variables by name.
package com.jetbrains.python.psi.stubs;

import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.python.psi.PyTargetExpression;

public final class PyVariableNameIndex {
  public static final StubIndexKey<String, PyTargetExpression> KEY = StubIndex.namedElementsKey("Py.variable.shortName");

  private PyVariableNameIndex() {
  }
}
