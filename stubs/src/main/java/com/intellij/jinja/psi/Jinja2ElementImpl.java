// Stand-in for the host platform: a PSI element of a template.
package com.intellij.jinja.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;

public class Jinja2ElementImpl extends ASTWrapperPsiElement {
  public Jinja2ElementImpl(ASTNode node) {
    super(node);
  }
}
