package com.intellij.python.pro.cython.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.types.PyType;

import org.jetbrains.annotations.Nullable;

/**
 * The declarator of a Cython name, e.g. `*p` in `int *p`: the name's node, and the declared type built on the base C type.
 */
public interface CythonNameDecl extends PsiElement {
  /**
   * May be null when the declarator has no name node.
   */
  @Nullable ASTNode getNameNode();

  /** The type of the declared name given the type of its base type declaration (pointers and arrays wrap it). */
  @Nullable PyType wrapBaseType(@Nullable PyType baseType);
}
