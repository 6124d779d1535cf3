// Stand-in for the host platform: the type of a tuple.
package com.jetbrains.python.psi.types;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.impl.PyBuiltinCache;
import java.util.List;

public class PyTupleType extends PyClassTypeImpl {
  private final List<PyType> myElementTypes;

  public PyTupleType(PyClass tupleClass, List<PyType> elementTypes) {
    super(tupleClass, false);
    // Throws on a null element type, which the platform keeps as unknown.
    myElementTypes = List.copyOf(elementTypes);
  }

  public static PyTupleType create(PsiElement anchor, List<? extends PyType> elementTypes) {
    PyClass tuple = PyBuiltinCache.getInstance(anchor).getClass("tuple");
    return tuple == null ? null : new PyTupleType(tuple, List.copyOf(elementTypes));
  }

  public List<PyType> getElementTypes() {
    return myElementTypes;
  }
}
