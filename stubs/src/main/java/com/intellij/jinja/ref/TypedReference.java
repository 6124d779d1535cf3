// Stand-in for the host platform: a template reference whose target has a Python type.
package com.intellij.jinja.ref;

import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public interface TypedReference {
  PyType resolveType(TypeEvalContext context);
}
