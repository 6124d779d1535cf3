// Stand-in for the host platform: a Python element that has a type.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public interface PyTypedElement extends PsiElement {
  /** The element's own type; {@link TypeEvalContext#getType} asks it. */
  default PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    return null;
  }
}
