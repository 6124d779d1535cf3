// Stand-in for the host platform: a string literal of any language.
package com.jetbrains.python.psi;

public interface StringLiteralExpression extends com.intellij.psi.PsiElement {
  String getStringValue();

  com.intellij.openapi.util.TextRange getStringValueTextRange();
}
