package com.jetbrains.django.urlPathLanguage;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.jetbrains.django.urlPathLanguage.psi.impl.DjangoUrlPathArgDefinitionImpl;
import com.jetbrains.django.urlPathLanguage.psi.impl.DjangoUrlPathArgNameImpl;
import com.jetbrains.django.urlPathLanguage.psi.impl.DjangoUrlPathArgTypeImpl;

/**
 * The element and token types of a URL route such as "articles/&lt;int:year&gt;/": an argument definition is
 * LT (ARG_TYPE COLON)? ARG_NAME GT, and the text between definitions is LITERAL tokens.
 */
public interface DjangoUrlPathTypes {
  /**
   * These three are composite nodes made by the parser. The token types below are only leaves.
   */
  IElementType ARG_DEFINITION = new DjangoUrlPathElementType("ARG_DEFINITION");
  IElementType ARG_NAME = new DjangoUrlPathElementType("ARG_NAME");
  IElementType ARG_TYPE = new DjangoUrlPathElementType("ARG_TYPE");

  /**
   * The token types are named by their text, so they read as ':', '>' and '<' in the tree.
   */
  IElementType COLON = new DjangoUrlPathElementType(":");
  IElementType GT = new DjangoUrlPathElementType(">");
  IElementType LITERAL = new DjangoUrlPathElementType("LITERAL");
  IElementType LT = new DjangoUrlPathElementType("<");

  /**
   * PSI is made only for the three composite types. Any other type throws AssertionError.
   */
  final class Factory {
    public static PsiElement createElement(ASTNode node) {
      IElementType type = node.getElementType();
      if (type == ARG_DEFINITION) return new DjangoUrlPathArgDefinitionImpl(node);
      if (type == ARG_NAME) return new DjangoUrlPathArgNameImpl(node);
      if (type == ARG_TYPE) return new DjangoUrlPathArgTypeImpl(node);
      throw new AssertionError("Unknown element type: " + type);
    }
  }
}
