// Stand-in for the host platform: a string literal.
package com.jetbrains.python.psi;

import com.intellij.openapi.util.TextRange;

public interface PyStringLiteralExpression extends PyExpression, StringLiteralExpression {
  String getStringValue();

  TextRange getStringValueTextRange();
}
