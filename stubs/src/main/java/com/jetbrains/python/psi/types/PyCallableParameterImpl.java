// Stand-in for the host platform: a parameter of a callable type, with or without PSI.
package com.jetbrains.python.psi.types;

public final class PyCallableParameterImpl implements PyCallableParameter {
  private final String myName;
  private final PyType myType;

  private PyCallableParameterImpl(String name, PyType type) {
    myName = name;
    myType = type;
  }

  public static PyCallableParameter nonPsi(String name, PyType type) {
    return new PyCallableParameterImpl(name, type);
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public PyType getType(TypeEvalContext context) {
    return myType;
  }
}
