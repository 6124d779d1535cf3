// Stand-in for the host platform: a keyword argument (name=value).
package com.jetbrains.python.psi;

public interface PyKeywordArgument extends PyExpression {
  String getKeyword();

  com.intellij.lang.ASTNode getKeywordNode();

  PyExpression getValueExpression();
}
