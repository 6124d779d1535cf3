// Stand-in for the host platform: the name of a {% block %} tag.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiNamedElement;

public class Jinja2BlockNameImpl extends Jinja2ElementImpl implements PsiNamedElement {
  public Jinja2BlockNameImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return getText();
  }
}
