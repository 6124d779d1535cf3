// Stand-in for the host platform: the name of a {% … %} tag.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.jinja.template.psi.DjangoTagName;
import com.intellij.lang.ASTNode;

public class DjangoTagNameImpl extends Jinja2ElementImpl implements DjangoTagName {
  public DjangoTagNameImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getTagName() {
    return getText();
  }
}
