// Stand-in for the host platform: a literal of a template.
package com.intellij.jinja.template.psi.impl;

import com.intellij.psi.PsiElement;

public interface DjangoLiteral extends PsiElement {
}
