// Stand-in for the host platform: a string literal of a template.
package com.intellij.jinja.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

public interface Jinja2StringLiteral extends com.jetbrains.python.psi.StringLiteralExpression {
  String getStringValue();

  TextRange getStringValueTextRange();
}
