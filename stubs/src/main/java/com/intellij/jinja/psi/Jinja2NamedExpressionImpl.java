// Stand-in for the host platform: a name in a template expression.
package com.intellij.jinja.psi;

import com.intellij.psi.PsiNamedElement;

public interface Jinja2NamedExpressionImpl extends PsiNamedElement {
}
