// Stand-in for the host platform: a visitor of Python elements that walks all children.
package com.jetbrains.python.psi;

public class PyRecursiveElementVisitor extends PyElementVisitor {
  @Override
  public void visitElement(com.intellij.psi.PsiElement element) {
    element.acceptChildren(this);
  }
}
