/*
 * PSI element for the view part of a url tag. It records whether the view name was quoted and
 * reads that name from a Python string literal child.
 */
package com.jetbrains.django.lang.template.psi.impl;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.StringLiteralExpression;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Jinja2UrlViewImpl extends Jinja2ElementImpl {
  private final boolean myInQuotes;

  public Jinja2UrlViewImpl(@NotNull ASTNode astNode, boolean inQuotes) {
    super(astNode);
    myInQuotes = inQuotes;
  }

  public boolean isInQuotes() {
    return myInQuotes;
  }

  @Nullable
  public String getUrlName() {
    // Only the first direct StringLiteralExpression child is used, and the method returns null
    // when there is none.
    final StringLiteralExpression name = PsiTreeUtil.getChildOfType(this, StringLiteralExpression.class);
    if (name != null) return name.getStringValue();
    return null;
  }

  @Override
  public String toString() {
    return "DjangoUrlView";
  }
}
