// Stand-in for the host platform: a {% block name %} tag.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiNamedElement;

public class Jinja2BlockTag extends Jinja2Tag implements PsiNamedElement {
  public Jinja2BlockTag(ASTNode node) {
    super(node);
  }

  public String getBlockName() {
    return getName();
  }

  @Override
  public String getName() {
    com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl name = findChildByClass(com.intellij.jinja.template.psi.impl.Jinja2BlockNameImpl.class);
    return name == null ? null : name.getName();
  }
}
