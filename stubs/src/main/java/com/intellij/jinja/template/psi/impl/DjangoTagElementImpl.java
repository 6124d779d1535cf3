// Stand-in for the host platform: a {% … %} tag of a template.
package com.intellij.jinja.template.psi.impl;

import com.intellij.psi.PsiElement;

public interface DjangoTagElementImpl extends PsiElement {
}
