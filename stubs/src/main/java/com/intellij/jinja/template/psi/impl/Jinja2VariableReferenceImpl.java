// Stand-in for the host platform: a variable reference of a template expression.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

public class Jinja2VariableReferenceImpl extends Jinja2ElementImpl {
  public Jinja2VariableReferenceImpl(ASTNode node) {
    super(node);
  }
}
