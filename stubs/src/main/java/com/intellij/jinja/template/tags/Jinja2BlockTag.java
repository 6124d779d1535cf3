// Stand-in for the host platform: a {% block name %} tag.
package com.intellij.jinja.template.tags;

import com.intellij.psi.PsiNamedElement;

public interface Jinja2BlockTag extends PsiNamedElement {
}
