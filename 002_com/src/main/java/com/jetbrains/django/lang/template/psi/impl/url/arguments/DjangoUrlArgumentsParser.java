/*
 * Parses one url-tag argument with a PsiBuilder, either a bare member literal or a name=value
 * pair, and wraps it in a URL_TAG_ARGUMENT node.
 */
package com.jetbrains.django.lang.template.psi.impl.url.arguments;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.lang.template.psi.DjangoTemplateElementTypes;

import org.jetbrains.annotations.NotNull;

public final class DjangoUrlArgumentsParser {

  private DjangoUrlArgumentsParser() {

  }

  public static boolean parseUrlArgument(@NotNull final PsiBuilder builder, @NotNull final DjangoTemplateParsing templateParser) {
    final PsiBuilder.Marker argument = builder.mark();
    // The left part is marked before parsing so it can later be closed as either a name or a
    // value, depending on whether ASSIGN follows.
    final PsiBuilder.Marker argumentLeftPart = builder.mark();

    if (!templateParser.parseMemberLiteral()) {
      Jinja2TagParser.memberExpected(builder);
      argumentLeftPart.drop();
      argument.drop();
      return false;
    }

    if (builder.getTokenType() == DjangoTemplateTokenTypes.ASSIGN) {
      argumentLeftPart.done(DjangoTemplateElementTypes.URL_TAG_ARGUMENT_NAME);
      builder.advanceLexer();
      
      final PsiBuilder.Marker argumentValue = builder.mark();
      if (!templateParser.parseMemberLiteral()) {
        Jinja2TagParser.memberExpected(builder);
        // A missing value still closes the argument and returns true, which leaves an argument
        // with a name child but no value child.
        argumentValue.drop();
      }
      else {
        argumentValue.done(DjangoTemplateElementTypes.URL_TAG_ARGUMENT_VALUE);
      }
      argument.done(DjangoTemplateElementTypes.URL_TAG_ARGUMENT);
    }
    else {
      // A lone literal becomes the value, so the argument has no name child.
      argumentLeftPart.done(DjangoTemplateElementTypes.URL_TAG_ARGUMENT_VALUE);
      argument.done(DjangoTemplateElementTypes.URL_TAG_ARGUMENT);
    }
    return true;
  }
}
