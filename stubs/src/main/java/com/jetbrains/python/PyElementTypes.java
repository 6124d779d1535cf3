// Stand-in for the host platform: the element types of Python syntax tree nodes.
package com.jetbrains.python;

import com.intellij.psi.tree.IElementType;

/**
 * A null language makes these Language.ANY types, not Python ones as in the platform.
 */
public interface PyElementTypes {
  IElementType TUPLE_EXPRESSION = new IElementType("TUPLE_EXPRESSION", null);
  IElementType PARENTHESIZED_EXPRESSION = new IElementType("PARENTHESIZED_EXPRESSION", null);
  IElementType LIST_LITERAL_EXPRESSION = new IElementType("LIST_LITERAL_EXPRESSION", null);
  IElementType ASSIGNMENT_STATEMENT = new IElementType("ASSIGNMENT_STATEMENT", null);
  IElementType AUG_ASSIGNMENT_STATEMENT = new IElementType("AUG_ASSIGNMENT_STATEMENT", null);
  IElementType TARGET_EXPRESSION = new IElementType("TARGET_EXPRESSION", null);
  IElementType REFERENCE_EXPRESSION = new IElementType("REFERENCE_EXPRESSION", null);
}
