// Stand-in for the host platform: a member expression (a.b) of a template.
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

public class Jinja2MemberExpressionImpl extends Jinja2ElementImpl {
  public Jinja2MemberExpressionImpl(ASTNode node) {
    super(node);
  }
}
