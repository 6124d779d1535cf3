// Stand-in for the host platform: a callable type from its parameters and return type (no part reads them back).
package com.jetbrains.python.psi.types;

import java.util.List;

public class PyCallableTypeImpl implements PyCallableType {
  public PyCallableTypeImpl(List<PyCallableParameter> parameters, PyType returnType) {
  }

  @Override
  public String getName() {
    return "Callable";
  }
}
