// Stand-in for the host platform: the type of a Python class or its instances.
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyClass;

public interface PyClassType extends PyClassLikeType, com.intellij.openapi.util.UserDataHolder {
  PyClass getPyClass();
}
