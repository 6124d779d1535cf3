// Stand-in for the host platform: an {% include %} or {% extends %} tag.
package com.intellij.jinja.template.tags;

import com.intellij.psi.PsiElement;

public interface Jinja2IncludeExtendsTag extends PsiElement {
  boolean isExtendsTag();
}
