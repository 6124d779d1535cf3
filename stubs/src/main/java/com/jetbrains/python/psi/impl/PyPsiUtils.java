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

  /** Whether the file imports the module of the dotted name (import a.b, or from a.b import c). */
  public static boolean containsImport(com.jetbrains.python.psi.PyFile file, String name) {
    for (com.jetbrains.python.psi.PyImportStatementBase statement : file.getImportBlock()) {
      if (statement instanceof com.jetbrains.python.psi.PyFromImportStatement) {
        com.intellij.psi.util.QualifiedName source = ((com.jetbrains.python.psi.PyFromImportStatement)statement).getImportSourceQName();
        if (source != null && name.equals(source.toString())) return true;
        continue;
      }
      for (com.jetbrains.python.psi.PyImportElement element : statement.getImportElements()) {
        if (element.getImportedQName() != null && name.equals(element.getImportedQName().toString())) return true;
      }
    }
    return false;
  }

  public static void assertValid(PsiElement element) {
    if (element != null && !element.isValid()) throw new IllegalStateException("invalid element " + element);
  }

  public static void assertValid(com.intellij.openapi.module.Module module) {
    if (module.isDisposed()) throw new IllegalStateException("disposed module " + module);
  }

  /** The position of the argument among the call's arguments, or -1. */
  public static int findArgumentIndex(com.jetbrains.python.psi.PyCallExpression call, PsiElement argument) {
    com.jetbrains.python.psi.PyExpression[] arguments = call.getArguments();
    for (int i = 0; i < arguments.length; i++) if (arguments[i] == argument) return i;
    return -1;
  }

  public static PsiElement getRealContext(PsiElement element) {
    // This stub returns the element as given, while the platform's helper follows the file of an
    // expression code fragment to the context element it was made for.
    return element;
  }

  public static String strValue(com.jetbrains.python.psi.PyExpression expression) {
    return expression instanceof PyStringLiteralExpression ? ((PyStringLiteralExpression)expression).getStringValue() : null;
  }

  public static TextRange getStringValueTextRange(PsiElement element) {
    return element instanceof PyStringLiteralExpression ? ((PyStringLiteralExpression)element).getStringValueTextRange() : null;
  }
}
