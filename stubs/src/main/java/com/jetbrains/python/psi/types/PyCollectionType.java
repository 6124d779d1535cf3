// Stand-in for the host platform: the type of a collection with element types.
package com.jetbrains.python.psi.types;

public interface PyCollectionType extends PyClassType {
}
