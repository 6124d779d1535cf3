// Stand-in for the host platform: a visitor of regular-expression elements that walks all children.
package org.intellij.lang.regexp.psi;

public class RegExpRecursiveElementVisitor extends RegExpElementVisitor {
  @Override
  public void visitElement(com.intellij.psi.PsiElement element) {
    element.acceptChildren(this);
  }

  @Override
  public void visitRegExpGroup(RegExpGroup group) {
    group.acceptChildren(this);
  }
}
