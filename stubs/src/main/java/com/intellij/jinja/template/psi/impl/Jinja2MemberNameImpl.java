// Stand-in for the host platform: a name in a member expression (a of a.b).
package com.intellij.jinja.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiNamedElement;

public class Jinja2MemberNameImpl extends Jinja2ElementImpl implements PsiNamedElement {
  public Jinja2MemberNameImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return getText();
  }
}
