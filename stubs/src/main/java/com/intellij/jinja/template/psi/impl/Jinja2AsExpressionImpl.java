// Stand-in for the host platform: the "as name" part of a tag.
package com.intellij.jinja.template.psi.impl;

import com.intellij.psi.PsiElement;

public interface Jinja2AsExpressionImpl extends PsiElement {
  PsiElement getId();
}
