// Stand-in for the host platform: an a.b expression of a template.
package com.intellij.jinja.template.psi.impl;

import com.intellij.psi.PsiElement;

public interface Jinja2MemberExpressionImpl extends PsiElement {
}
