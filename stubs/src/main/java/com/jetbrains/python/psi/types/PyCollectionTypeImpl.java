// Stand-in for the host platform: the type of a collection with element types.
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyClass;
import java.util.ArrayList;
import java.util.List;

public class PyCollectionTypeImpl extends PyClassTypeImpl implements PyCollectionType {
  private final List<PyType> myElementTypes;

  public PyCollectionTypeImpl(PyClass source, boolean isDefinition, List<? extends PyType> elementTypes) {
    super(source, isDefinition);
    myElementTypes = new ArrayList<>(elementTypes);
  }

  @Override
  public List<PyType> getElementTypes() {
    return myElementTypes;
  }
}
