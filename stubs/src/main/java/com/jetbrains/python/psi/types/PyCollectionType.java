// Stand-in for the host platform: the type of a collection with element types.
package com.jetbrains.python.psi.types;

import java.util.List;

public interface PyCollectionType extends PyClassType {
  List<PyType> getElementTypes();

}
