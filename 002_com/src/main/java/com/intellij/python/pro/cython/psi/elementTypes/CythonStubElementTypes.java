/*
 * Holds the stub element type for Cython named parameters, which builds a CythonNamedParameter
 * from a PyNamedParameterStub.
 */
package com.intellij.python.pro.cython.psi.elementTypes;

import com.intellij.lang.Language;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.python.pro.cython.psi.CythonNamedParameter;
import com.jetbrains.python.psi.stubs.PyNamedParameterStub;

/**
 * The stub element types of the Cython PSI.
 */
public interface CythonStubElementTypes {
  IStubElementType<PyNamedParameterStub, CythonNamedParameter> NAMED_PARAMETER =
    new IStubElementType<>("CYTHON_NAMED_PARAMETER", Language.ANY) {
      @Override
      public CythonNamedParameter createPsi(PyNamedParameterStub stub) {
        // The PSI element is built from the stub alone, with no AST node.
        return new CythonNamedParameter(stub);
      }
    };
}
