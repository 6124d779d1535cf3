package com.intellij.python.pro.cython.psi;

import com.jetbrains.python.psi.PyTypedElement;

/**
 * The base C type of a Cython declaration, e.g. `int` in `int *p`.
 */
public interface CythonBaseTypeDecl extends PyTypedElement {
}
