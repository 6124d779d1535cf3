// Stand-in for the host platform: the type of a collection with element types (no part reads them back).
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyClass;
import java.util.List;

public class PyCollectionTypeImpl extends PyClassTypeImpl implements PyCollectionType {
  public PyCollectionTypeImpl(PyClass source, boolean isDefinition, List<? extends PyType> elementTypes) {
    super(source, isDefinition);
  }

  public static PyCollectionTypeImpl createTypeByQName(com.intellij.psi.PsiElement anchor, String classQualifiedName, boolean isDefinition,
                                                      List<? extends PyType> elementTypes) {
    PyClass cls = com.jetbrains.python.psi.impl.PyBuiltinCache.findClassByQName(anchor, classQualifiedName);
    return cls == null ? null : new PyCollectionTypeImpl(cls, isDefinition, elementTypes);
  }
}
