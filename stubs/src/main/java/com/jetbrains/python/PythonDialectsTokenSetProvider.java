// Stand-in for the host platform: the token sets of Python and its dialects.
package com.jetbrains.python;

import com.intellij.psi.tree.TokenSet;

public class PythonDialectsTokenSetProvider {
  private static final PythonDialectsTokenSetProvider INSTANCE = new PythonDialectsTokenSetProvider();

  public static PythonDialectsTokenSetProvider getInstance() {
    return INSTANCE;
  }

  public TokenSet getReferenceExpressionTokens() {
    // Only Python's set here; the platform also asks dialect contributors.
    return TokenSet.create(PyElementTypes.REFERENCE_EXPRESSION);
  }
}
