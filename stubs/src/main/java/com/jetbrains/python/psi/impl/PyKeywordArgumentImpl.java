// Stand-in for the host platform: a keyword argument (name=value).
package com.jetbrains.python.psi.impl;

import com.intellij.lang.ASTNode;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyKeywordArgument;

public class PyKeywordArgumentImpl extends PyElementImpl implements PyKeywordArgument {
  private final String myKeyword;

  public PyKeywordArgumentImpl(String keyword, PyExpression value) {
    super(null);
    myKeyword = keyword;
    addChild(new PyElementImpl(keyword + "="));
    addChild(value);
  }

  @Override
  public String getKeyword() {
    return myKeyword;
  }

  @Override
  public String getName() {
    return myKeyword;
  }

  /**
   * Always null here, unlike the platform, which gives the keyword's node.
   */
  @Override
  public ASTNode getKeywordNode() {
    return null;
  }

  @Override
  public PyExpression getValueExpression() {
    return childOf(PyExpression.class);
  }
}
