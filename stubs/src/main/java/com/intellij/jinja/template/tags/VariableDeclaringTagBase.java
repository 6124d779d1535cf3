// Stand-in for the host platform: a tag whose "as name" declares a template variable.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.template.psi.PyTypeComputable;
import com.intellij.jinja.template.psi.VariableDeclarationProcessor;
import com.intellij.jinja.template.psi.VariableDeclaringTag;
import com.intellij.jinja.template.psi.impl.Jinja2AsExpressionImpl;
import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.types.PyType;

public class VariableDeclaringTagBase extends Jinja2Tag implements VariableDeclaringTag {
  public VariableDeclaringTagBase(ASTNode node) {
    super(node);
  }

  /** Hands the processor the variable of the tag's "as name". */
  public static boolean processVariableDeclarations(VariableDeclarationProcessor processor, boolean resolveStrings, PsiElement tag) {
    Jinja2AsExpressionImpl as = com.intellij.psi.util.PsiTreeUtil.findChildOfType(tag, Jinja2AsExpressionImpl.class);
    PsiElement id = as == null ? null : as.getId();
    return id == null || processor.processVariableDeclaration(id.getText(), id, tag instanceof PyTypeComputable ? (PyTypeComputable)tag : () -> null);
  }

  @Override
  public boolean processVariableDeclarations(VariableDeclarationProcessor processor, boolean isOpened) {
    return processVariableDeclarations(processor, isOpened, this);
  }

  @Override
  public PyType computeVariableType() {
    return null;
  }
}
