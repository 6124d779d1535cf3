// Stand-in for the host platform: a parameter of a callable type, with or without PSI (no part reads its name or type back).
package com.jetbrains.python.psi.types;

public final class PyCallableParameterImpl implements PyCallableParameter {
  private PyCallableParameterImpl() {
  }

  public static PyCallableParameter nonPsi(String name, PyType type) {
    return new PyCallableParameterImpl();
  }
}
