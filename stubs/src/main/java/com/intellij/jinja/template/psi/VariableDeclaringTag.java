// Stand-in for the host platform: a tag that declares template variables ({% for %}, {% with %} …).
package com.intellij.jinja.template.psi;

import com.intellij.psi.PsiElement;

public interface VariableDeclaringTag extends PsiElement, PyTypeComputable {
  boolean processVariableDeclarations(VariableDeclarationProcessor processor, boolean isOpened);
}
