// Stand-in for the host platform: a list literal.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyListLiteralExpression;

public class PyListLiteralExpressionImpl extends PyElementImpl implements PyListLiteralExpression {
  public PyListLiteralExpressionImpl(PyExpression... elements) {
    super(null);
    addChild(new PyElementImpl("["));
    for (PyExpression element : elements) addChild(element);
    addChild(new PyElementImpl("]"));
  }

  @Override
  public PyExpression[] getElements() {
    return childrenOf(PyExpression.class).toArray(PyExpression.EMPTY_ARRAY);
  }

  @Override
  public com.intellij.psi.PsiElement add(com.intellij.psi.PsiElement element) {
    // The element is put just before the closing bracket with no comma, so adding b to [a] gives
    // the text [ab]. The platform inserts the separating comma.
    java.util.List<com.intellij.psi.PsiElement> children = new java.util.ArrayList<>(java.util.Arrays.asList(getChildren()));
    removeChildren();
    for (int i = 0; i < children.size() - 1; i++) addChild(children.get(i));
    addChild(element);
    addChild(children.get(children.size() - 1));
    return element;
  }
}
