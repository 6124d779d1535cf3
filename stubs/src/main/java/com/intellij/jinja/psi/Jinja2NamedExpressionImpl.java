// Stand-in for the host platform: a name in a template expression.
package com.intellij.jinja.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiNamedElement;

public class Jinja2NamedExpressionImpl extends Jinja2ElementImpl implements PsiNamedElement {
  public Jinja2NamedExpressionImpl(ASTNode node) {
    super(node);
  }

  @Override
  public String getName() {
    return com.intellij.openapi.util.text.StringUtil.unquoteString(getText());
  }
}
