// Stand-in for the host platform: is handed the variables that template tags declare.
package com.intellij.jinja.template.psi;

import com.intellij.psi.PsiElement;

public interface VariableDeclarationProcessor {
  boolean processVariableDeclaration(String name, PsiElement declaration, PyTypeComputable computable);

  String getTargetName();
}
