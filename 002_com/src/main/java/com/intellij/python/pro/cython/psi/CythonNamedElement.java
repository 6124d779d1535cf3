package com.intellij.python.pro.cython.psi;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

/**
 * A named Cython element: its name declaration (which may carry a C type) and whether it only declares ahead.
 */
public interface CythonNamedElement extends PsiElement {
  /**
   * Null when the element has no name declaration.
   */
  @Nullable CythonNameDecl getNameDecl();

  boolean isForwardDeclaration();
}
