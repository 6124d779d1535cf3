// Stand-in for the host platform: a visitor of template elements that walks all children.
package com.intellij.jinja.template;

import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiRecursiveElementVisitor;

public class DjangoTemplateRecursiveVisitor extends PsiRecursiveElementVisitor {
  @Override
  public void visitElement(PsiElement element) {
    if (element instanceof Jinja2LoadTag) visitLoadTag((Jinja2LoadTag)element);
    else super.visitElement(element);
  }

  public void visitLoadTag(Jinja2LoadTag loadTag) {
    loadTag.acceptChildren(this);
  }
}
