// Stand-in for the host platform: the index of Python functions by short name.
package com.jetbrains.python.psi.stubs;

import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.python.psi.PyFunction;

public final class PyFunctionNameIndex {
  public static final StubIndexKey<String, PyFunction> KEY = StubIndex.namedElementsKey("Py.function.shortName");

  private PyFunctionNameIndex() {
  }
}
