// Stand-in for the host platform: the token types of Python.
package com.jetbrains.python;

import com.intellij.psi.tree.IElementType;

public final class PyTokenTypes {
  /**
   * No language here, unlike the platform's Python tokens.
   */
  public static final IElementType COLON = new IElementType("COLON", null);
  public static final IElementType COMMA = new IElementType("COMMA", null);
  public static final IElementType EQ = new IElementType("EQ", null);
  public static final IElementType IDENTIFIER = new IElementType("IDENTIFIER", null);

  private PyTokenTypes() {
  }
}
