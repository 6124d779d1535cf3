// Stand-in for the host platform: a string literal; its references are those the reference contributors give.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceService;
import com.jetbrains.python.psi.PyStringLiteralExpression;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;

public class PyStringLiteralExpressionImpl extends PyElementImpl implements PyStringLiteralExpression {
  private final String myValue;

  public PyStringLiteralExpressionImpl(String value) {
    super("\"" + value + "\"");
    myValue = value;
  }

  @Override
  public String getStringValue() {
    return myValue;
  }

  @Override
  public TextRange getStringValueTextRange() {
    // This assumes one plain double-quoted literal, while the platform also handles prefixes,
    // triple quotes and implicit concatenation.
    return TextRange.from(1, myValue.length());
  }

  @Override
  public PsiReference[] getReferences() {
    return PsiReferenceService.getService().getContributedReferences(this);
  }

  @Override
  public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    return PyBuiltinCache.getInstance(this).getStrType();
  }
}
