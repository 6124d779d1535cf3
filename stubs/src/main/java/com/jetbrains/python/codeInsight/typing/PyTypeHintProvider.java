// Stand-in for the host platform: gives the type a type hint stands for (extension point Pythonid.typeHintProvider).
package com.jetbrains.python.codeInsight.typing;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyQualifiedNameOwner;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public interface PyTypeHintProvider {
  ExtensionPointName<PyTypeHintProvider> EP_NAME = ExtensionPointName.create("Pythonid.typeHintProvider");

  Ref<PyType> parseTypeHint(PyExpression typeHint, PyQualifiedNameOwner alias, PsiElement resolved, TypeEvalContext context);
}
