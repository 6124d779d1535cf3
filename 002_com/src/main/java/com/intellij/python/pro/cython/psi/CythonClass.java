package com.intellij.python.pro.cython.psi;

import com.jetbrains.python.psi.PyClass;

/**
 * A Cython class: an extension type, or a C++ class (`cdef cppclass`).
 */
public interface CythonClass extends PyClass, CythonNamedElement {
  /**
   * True for `cdef cppclass` and false for an extension type.
   */
  boolean isCppClass();
}
