// Stand-in for the host platform: a visitor of template elements that walks all children.
package com.intellij.jinja.template;

import com.intellij.jinja.template.tags.Jinja2LoadTag;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiRecursiveElementVisitor;

public class DjangoTemplateRecursiveVisitor extends PsiRecursiveElementVisitor {
  @Override
  public void visitElement(PsiElement element) {
    if (element instanceof Jinja2LoadTag) visitLoadTag((Jinja2LoadTag)element);
    else if (element instanceof com.intellij.jinja.template.tags.Jinja2BlockTag) visitBlockTag((com.intellij.jinja.template.tags.Jinja2BlockTag)element);
    else super.visitElement(element);
  }

  public void visitBlockTag(com.intellij.jinja.template.tags.Jinja2BlockTag blockTag) {
    blockTag.acceptChildren(this);
  }

  public void visitLoadTag(Jinja2LoadTag loadTag) {
    loadTag.acceptChildren(this);
  }
}
