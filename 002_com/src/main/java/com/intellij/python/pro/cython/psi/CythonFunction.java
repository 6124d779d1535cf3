package com.intellij.python.pro.cython.psi;

import com.jetbrains.python.psi.PyFunction;

/**
 * A Cython function (def, cdef or cpdef).
 */
public interface CythonFunction extends PyFunction, CythonNamedElement {
}
