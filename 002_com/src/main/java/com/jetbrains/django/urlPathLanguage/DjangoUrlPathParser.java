/*
 * Builds the route tree with PsiBuilder markers. parse walks every token and tries argDefinition
 * at each LT; it steps over any other token, so plain text stays as bare leaves under the root.
 * argDefinition marks at the LT and wraps an optional type before a colon and the name before GT
 * in nodes of their own. When the shape does not match, it rolls back to the LT.
 */
package com.jetbrains.django.urlPathLanguage;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;

/**
 * Parses a URL route: text, and argument definitions LT (ARG_TYPE COLON)? ARG_NAME GT. A definition that is not
 * closed is left as plain tokens.
 */
public class DjangoUrlPathParser implements PsiParser {
  @Override
  public ASTNode parse(IElementType root, PsiBuilder builder) {
    PsiBuilder.Marker file = builder.mark();
    while (!builder.eof()) {
      // A failed argDefinition has already rolled back to the LT, so advancing here takes the LT
      // as plain text and the loop moves on.
      if (builder.getTokenType() != DjangoUrlPathTypes.LT || !argDefinition(builder)) {
        builder.advanceLexer();
      }
    }
    file.done(root);
    return builder.getTreeBuilt();
  }

  private static boolean argDefinition(PsiBuilder builder) {
    PsiBuilder.Marker definition = builder.mark();
    builder.advanceLexer();
    if (builder.getTokenType() == DjangoUrlPathTypes.LITERAL && builder.lookAhead(1) == DjangoUrlPathTypes.COLON) {
      literalNode(builder, DjangoUrlPathTypes.ARG_TYPE);
      builder.advanceLexer();
    }
    // "<int:>" fails here: after the colon comes GT rather than a LITERAL, so the ARG_TYPE marked
    // above is discarded along with the rest.
    if (builder.getTokenType() != DjangoUrlPathTypes.LITERAL || builder.lookAhead(1) != DjangoUrlPathTypes.GT) {
      definition.rollbackTo();
      return false;
    }
    literalNode(builder, DjangoUrlPathTypes.ARG_NAME);
    builder.advanceLexer();
    definition.done(DjangoUrlPathTypes.ARG_DEFINITION);
    return true;
  }

  private static void literalNode(PsiBuilder builder, IElementType type) {
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.done(type);
  }
}
