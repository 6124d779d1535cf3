// Stand-in for the host platform: the "as name" part of a tag.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.jinja.psi.Jinja2NamedExpressionImpl;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

public class Jinja2AsExpressionImpl extends Jinja2ElementImpl {
  public Jinja2AsExpressionImpl(ASTNode node) {
    super(node);
  }

  public PsiElement getId() {
    return findChildByClass(Jinja2NamedExpressionImpl.class);
  }
}
