// Stand-in for the host platform: the parsing of a Django template: the template loop and the expression helpers that tag parsers call.
package com.intellij.jinja.template.parsing.parser;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;

public class DjangoTemplateParsing implements DjangoTemplateTokenTypes {
  protected final PsiBuilder myBuilder;
  private final TagParserRegistry<? extends DjangoTemplateParsing> myRegistry;

  public DjangoTemplateParsing(PsiBuilder builder, TagParserRegistry<? extends DjangoTemplateParsing> registry) {
    myBuilder = builder;
    myRegistry = registry;
  }

  /** Text, tags, variables and comments up to the end of the file. */
  public void parseTemplate() {
    while (!myBuilder.eof()) {
      IElementType type = myBuilder.getTokenType();
      if (type == DJANGO_TAG_START) parseTag();
      else if (type == DJANGO_VARIABLE_START) parseVariable();
      else myBuilder.advanceLexer();
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void parseTag() {
    PsiBuilder.Marker tag = myBuilder.mark();
    myBuilder.advanceLexer();
    if (myBuilder.getTokenType() != DJANGO_TAG_NAME) {
      error("tag name expected");
      skipToTagEnd();
      tag.done(Jinja2TemplateElementTypes.TAG);
      return;
    }
    String name = myBuilder.getTokenText();
    PsiBuilder.Marker tagNameMarker = myBuilder.mark();
    myBuilder.advanceLexer();
    tagNameMarker.done(Jinja2TemplateElementTypes.TAG_NAME);
    PsiBuilder.Marker tagBody = myBuilder.mark();
    Jinja2TagParser parser = myRegistry.getParser(name);
    if (parser != null) {
      parser.parse(myBuilder, tagBody, this);
    }
    else {
      while (!tagEnded() && isExpressionStart()) {
        if (!parseMemberLiteral()) break;
      }
      tagBody.done(Jinja2TemplateElementTypes.TAG);
    }
    skipToTagEnd();
    tag.done(Jinja2TemplateElementTypes.DJANGO_TAG);
  }

  private void skipToTagEnd() {
    while (!myBuilder.eof() && myBuilder.getTokenType() != DJANGO_TAG_END) myBuilder.advanceLexer();
    if (!myBuilder.eof()) myBuilder.advanceLexer();
  }

  private void parseVariable() {
    PsiBuilder.Marker variable = myBuilder.mark();
    myBuilder.advanceLexer();
    parseMemberLiteral();
    parseFilters();
    while (!myBuilder.eof() && myBuilder.getTokenType() != DJANGO_VARIABLE_END) myBuilder.advanceLexer();
    if (!myBuilder.eof()) myBuilder.advanceLexer();
    variable.done(Jinja2TemplateElementTypes.VAR);
  }

  public boolean tagEnded() {
    return myBuilder.eof() || myBuilder.getTokenType() == DJANGO_TAG_END;
  }

  public void advance() {
    myBuilder.advanceLexer();
  }

  public void error(String message) {
    myBuilder.error(message);
  }

  public void errorAdvance(String message) {
    PsiBuilder.Marker error = myBuilder.mark();
    myBuilder.advanceLexer();
    error.error(message);
  }

  public boolean hasTokenType(IElementType type) {
    return myBuilder.getTokenType() == type;
  }

  public boolean hasTokenText(String text) {
    return text.equals(myBuilder.getTokenText());
  }

  public boolean isId() {
    return myBuilder.getTokenType() == ID;
  }

  public boolean isStringLiteral() {
    return myBuilder.getTokenType() == SINGLE_QUOTED_STRING_LITERAL || myBuilder.getTokenType() == DOUBLE_QUOTED_STRING_LITERAL;
  }

  public boolean isLiteral() {
    return isStringLiteral() || myBuilder.getTokenType() == INT_LITERAL;
  }

  public boolean isIdOrLiteral() {
    return isId() || isLiteral();
  }

  public boolean isExpressionStart() {
    return isIdOrLiteral() || myBuilder.getTokenType() == NOT;
  }

  public void createTokenElement(IElementType type) {
    PsiBuilder.Marker marker = myBuilder.mark();
    myBuilder.advanceLexer();
    marker.done(type);
  }

  public boolean parseId() {
    if (!isId()) return false;
    createTokenElement(Jinja2TemplateElementTypes.MEMBER_NAME);
    return true;
  }

  public boolean parseStringLiteral() {
    if (!isStringLiteral()) return false;
    createTokenElement(Jinja2TemplateElementTypes.STRING);
    return true;
  }

  public boolean parseLiteral() {
    if (isStringLiteral()) return parseStringLiteral();
    if (myBuilder.getTokenType() != INT_LITERAL) return false;
    createTokenElement(Jinja2TemplateElementTypes.LITERAL);
    return true;
  }

  public boolean parseIdOrLiteral() {
    return parseId() || parseLiteral();
  }

  public boolean parseComma() {
    if (myBuilder.getTokenType() != COMMA) return false;
    myBuilder.advanceLexer();
    return true;
  }

  public boolean parseNamedExpr() {
    if (!isId() && !isStringLiteral()) return false;
    createTokenElement(Jinja2TemplateElementTypes.NAMED_EXPR);
    return true;
  }

  public boolean parseMemberExpr() {
    return parseMemberExpr(Jinja2TemplateElementTypes.MEMBER_NAME);
  }

  public boolean parseMemberExpr(IElementType nameType) {
    return parseMemberExpr(nameType, false);
  }

  /** a.b.c: names joined by dots, each an element of the name type, wrapped in member expressions; a library path (with slashes
   *  allowed) is one member expression of all its names. */
  public boolean parseMemberExpr(IElementType nameType, boolean allowSlashes) {
    if (!isId()) return false;
    PsiBuilder.Marker expression = myBuilder.mark();
    createTokenElement(nameType);
    while (myBuilder.getTokenType() == DOT || allowSlashes && myBuilder.getTokenType() == SLASH) {
      myBuilder.advanceLexer();
      if (!isId() && myBuilder.getTokenType() != INT_LITERAL) {
        error("name expected");
        break;
      }
      createTokenElement(nameType);
      if (allowSlashes) continue;
      expression.done(Jinja2TemplateElementTypes.MEMBER_EXPRESSION);
      expression = expression.precede();
    }
    if (allowSlashes) expression.done(Jinja2TemplateElementTypes.MEMBER_EXPRESSION);
    else expression.drop();
    return true;
  }

  public boolean parseMemberLiteral() {
    return parseMemberLiteral(true);
  }

  public boolean parseMemberLiteral(boolean withFilters) {
    boolean parsed = parseMemberExpr() || parseLiteral();
    if (parsed && withFilters) parseFilters();
    return parsed;
  }

  /** |name or |name:argument, repeated. */
  public boolean parseFilters() {
    boolean parsed = false;
    while (myBuilder.getTokenType() == FILTER) {
      PsiBuilder.Marker filter = myBuilder.mark();
      myBuilder.advanceLexer();
      parseId();
      if (myBuilder.getTokenType() == COLON) {
        myBuilder.advanceLexer();
        parseMemberLiteral(false);
      }
      filter.done(Jinja2TemplateElementTypes.FILTER_EXPRESSION);
      parsed = true;
    }
    return parsed;
  }

  /** as name (with allowStrings, also as "name"). */
  public boolean parseAsExpression(boolean allowStrings) {
    if (myBuilder.getTokenType() != AS) return false;
    PsiBuilder.Marker as = myBuilder.mark();
    myBuilder.advanceLexer();
    if (!(isId() || allowStrings && isStringLiteral()) || !parseNamedExpr()) {
      as.error("name expected after as");
      return false;
    }
    as.done(Jinja2TemplateElementTypes.AS_ID);
    return true;
  }
}
