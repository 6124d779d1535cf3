// Stand-in for the host platform: a visitor of template elements.
package com.intellij.jinja.psi;

import com.intellij.psi.PsiElementVisitor;

public class Jinja2TemplateVisitor extends PsiElementVisitor {
  public void visitStringLiteral(Jinja2StringLiteral literal) {
    visitElement(literal);
  }
}
