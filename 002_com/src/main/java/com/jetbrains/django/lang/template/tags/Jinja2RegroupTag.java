/*
 * A PSI element for a regroup tag. It declares one variable, the name after as, to a declaration
 * processor, and computes no type for it.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.psi.Jinja2NamedExpressionImpl;
import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.jinja.template.psi.VariableDeclarationProcessor;
import com.intellij.jinja.template.psi.VariableDeclaringTag;
import com.intellij.lang.ASTNode;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.types.PyType;

import org.jetbrains.annotations.NotNull;

public class Jinja2RegroupTag extends Jinja2Tag implements VariableDeclaringTag {
  public Jinja2RegroupTag(@NotNull ASTNode astNode) { super(astNode); }

  @Override
  public String toString() {
    return "DjangoRegroupTag";
  }

  @Override
  public boolean processVariableDeclarations(VariableDeclarationProcessor processor, boolean insideTag) {
    // Declarations are reported only when processing from inside the tag; otherwise nothing is
    // declared and processing continues.
    if (!insideTag) return true;

    final Jinja2NamedExpressionImpl[] namedExpressionImpls = PsiTreeUtil
      .getChildrenOfType(this, Jinja2NamedExpressionImpl.class);
    // More than one named-expression child is required before the last one is taken as the
    // declared name; with zero or one child, nothing is declared.
    if (namedExpressionImpls != null && namedExpressionImpls.length > 1) {
      // the last named expression is the variable introduced after 'as'
      final Jinja2NamedExpressionImpl lastExpr = namedExpressionImpls[namedExpressionImpls.length - 1];
      // A false result from the processor stops processing and is passed back to the caller.
      if (!processor.processVariableDeclaration(lastExpr.getName(), lastExpr, this)) return false;
    }
    return true;
  }

  @Override
  public PyType computeVariableType() {
    return null;
  }
}
