// Stand-in for the host platform: the name of a {% … %} tag.
package com.intellij.jinja.template.psi;

import com.intellij.psi.PsiElement;

public interface DjangoTagName extends PsiElement {
  String getTagName();
}
