// Stand-in for the host platform: a union whose members are all assumed possible.
package com.jetbrains.python.psi.types;

import java.util.Arrays;
import java.util.Collection;

public final class PyUnsafeUnionType {
  private PyUnsafeUnionType() {
  }

  public static PyType unsafeUnion(Collection<? extends PyType> members) {
    return PyUnionType.union(members);
  }

  public static PyType unsafeUnion(PyType type1, PyType type2) {
    return PyUnionType.union(Arrays.asList(type1, type2));
  }
}
