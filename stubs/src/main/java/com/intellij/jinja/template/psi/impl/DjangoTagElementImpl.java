// Stand-in for the host platform: a {% … %} tag of a template.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

public class DjangoTagElementImpl extends Jinja2ElementImpl {
  public DjangoTagElementImpl(ASTNode node) {
    super(node);
  }
}
