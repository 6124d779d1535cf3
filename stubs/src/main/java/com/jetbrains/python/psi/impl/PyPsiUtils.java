// Stand-in for the host platform: Python PSI helpers.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyStringLiteralExpression;

public class PyPsiUtils {
  public static String getStringValue(PsiElement o) {
    return o instanceof PyStringLiteralExpression ? ((PyStringLiteralExpression)o).getStringValue() : null;
  }

  public static com.intellij.psi.util.QualifiedName asQualifiedName(com.jetbrains.python.psi.PyExpression expression) {
    return expression instanceof com.jetbrains.python.psi.PyQualifiedExpression ? ((com.jetbrains.python.psi.PyQualifiedExpression)expression).asQualifiedName() : null;
  }

  public static PsiElement getRealContext(PsiElement element) {
    return element;
  }

  public static TextRange getStringValueTextRange(PsiElement element) {
    return element instanceof PyStringLiteralExpression ? ((PyStringLiteralExpression)element).getStringValueTextRange() : null;
  }
}
