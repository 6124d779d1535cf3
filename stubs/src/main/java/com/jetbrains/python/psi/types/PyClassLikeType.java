// Stand-in for the host platform: the type of a class or its instances.
package com.jetbrains.python.psi.types;

public interface PyClassLikeType extends PyType {
  String getClassQName();
}
