// Stand-in for the host platform: the settings of a Python reference resolve.
package com.jetbrains.python.psi.resolve;

import com.jetbrains.python.psi.types.TypeEvalContext;

public final class PyResolveContext {
  private final TypeEvalContext myTypeEvalContext;

  private PyResolveContext(TypeEvalContext typeEvalContext) {
    myTypeEvalContext = typeEvalContext;
  }

  public static PyResolveContext defaultContext(TypeEvalContext context) {
    return new PyResolveContext(context);
  }

  public TypeEvalContext getTypeEvalContext() {
    return myTypeEvalContext;
  }
}
