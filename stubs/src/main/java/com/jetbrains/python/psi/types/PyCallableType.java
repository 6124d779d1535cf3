// Stand-in for the host platform: the type of something callable.
package com.jetbrains.python.psi.types;

import java.util.List;

public interface PyCallableType extends PyType {
  List<PyCallableParameter> getParameters(TypeEvalContext context);

  PyType getReturnType(TypeEvalContext context);
}
