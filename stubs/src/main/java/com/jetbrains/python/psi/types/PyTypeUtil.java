// Stand-in for the host platform: helpers on Python types.
package com.jetbrains.python.psi.types;

import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.UserDataHolder;

public final class PyTypeUtil {
  private PyTypeUtil() {
  }

  /** The user data of the type, or of the first union member that holds it. */
  public static <T> T findData(PyType type, Key<T> key) {
    if (type instanceof UserDataHolder) {
      T data = ((UserDataHolder)type).getUserData(key);
      if (data != null) return data;
    }
    if (type instanceof PyUnionType) {
      for (PyType member : ((PyUnionType)type).getMembers()) {
        T data = findData(member, key);
        if (data != null) return data;
      }
    }
    return null;
  }

  public static <T> Ref<T> notNullToRef(T value) {
    return value == null ? null : Ref.create(value);
  }
}
