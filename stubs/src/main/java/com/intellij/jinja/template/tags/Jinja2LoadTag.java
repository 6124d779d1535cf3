// Stand-in for the host platform: a {% load %} tag.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.lang.ASTNode;

public class Jinja2LoadTag extends Jinja2Tag {
  public Jinja2LoadTag(ASTNode node) {
    super(node);
  }

  /** The names of a {% load a b from library %} tag; null for a tag that loads whole libraries. */
  public java.util.List<com.intellij.psi.PsiElement> getLoadedNames() {
    java.util.List<com.intellij.psi.PsiElement> names = new java.util.ArrayList<>();
    boolean from = false;
    for (com.intellij.psi.PsiElement child : getChildren()) {
      if (child.getNode() != null && child.getNode().getElementType() == com.intellij.jinja.template.psi.Jinja2TemplateElementTypes.FROM) from = true;
      else if (!from && child instanceof com.intellij.jinja.template.psi.impl.Jinja2MemberExpressionImpl) names.add(child.getFirstChild());
    }
    return from ? names : null;
  }

  /** The references the registered reference contributors make for the tag. */
  @Override
  public com.intellij.psi.PsiReference[] getReferences() {
    return com.intellij.psi.PsiReferenceService.getService().getContributedReferences(this);
  }
}
