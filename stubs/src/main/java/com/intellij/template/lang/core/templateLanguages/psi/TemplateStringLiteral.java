// Stand-in for the host platform: a string literal of a template language.
package com.intellij.template.lang.core.templateLanguages.psi;

import com.intellij.psi.PsiElement;

public interface TemplateStringLiteral extends PsiElement {
  String getValue();
}
