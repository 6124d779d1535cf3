/*
 * Parses the arguments of a blocktrans tag up to the tag end and reports errors where they occur.
 * The whole tag is wrapped in a BLOCKTRANS_TAG node. Three flags record whether asvar, trimmed and
 * the with/and/count group have been seen, so the ordering rules are checked as each token
 * arrives.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

public class DjangoBlockTransTagParser extends Jinja2TagParser<DjangoTemplateParsing> {
  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker mark, DjangoTemplateParsing templateParsing) {
    // These flags only ever change from false to true. asvar and trimmed are accepted only before
    // the first with, and or count keyword.
    boolean withParsed = false;
    boolean trimmedParsed = false;
    boolean asVarParsed = false;
    while (builder.getTokenType() != DjangoTemplateTokenTypes.DJANGO_TAG_END) {
      final String tokenText = builder.getTokenText();
      // A null token text means the input has ended, so the loop stops here instead of spinning
      // without advancing.
      if (tokenText == null) break;
      if (Jinja2BlockTransTag.AS_VAR_KEYWORD.equals(tokenText)) {
        // asvar is accepted only when nothing else has been seen. For example, "trimmed asvar x"
        // reports the ordering error but still parses x as an id.
        if (!asVarParsed && !withParsed && !trimmedParsed) {
          asVarParsed = true;
        }
        else {
          builder.error(DjangoBundle.message("django.parse.error.as.var.should.be.the.first.argument.of.tag"));
        }
        builder.advanceLexer();
        if (!templateParsing.parseId()) {
          builder.error(DjangoBundle.message("django.parse.error.id.lowercase.expected"));
        }
      }
      else if (Jinja2BlockTransTag.TRIMMED_KEYWORD.equals(tokenText)) {
        if (withParsed) {
          builder.error(DjangoBundle.message("django.parse.error.trimmed.should.be.the.first.argument.of.tag"));
        }
        else if (trimmedParsed) {
          builder.error(DjangoBundle.message("django.parse.error.trimmed.argument.duplicated"));
        }
        else {
          trimmedParsed = true;
        }
        builder.advanceLexer();
      }
      else if (withParsed || asVarParsed || isBlocktransKeyword(tokenText)) {
        if (tokenText.equals("with")) {
          withParsed = true;
        }
        // After with, a token that is not a keyword must be an id. If it is not, one token is
        // skipped and the loop stops.
        if (withParsed && !isBlocktransKeyword(tokenText)) {
          if (!templateParsing.isId()) {
            builder.error(DjangoBundle.message("django.parse.error.id.expected"));
            builder.advanceLexer();
            break;
          }
        }
        else {
          builder.advanceLexer();
        }

        if (!templateParsing.isIdOrLiteral()) {
          builder.error(DjangoBundle.message("django.parse.error.id.or.literal.expected"));
          if (builder.getTokenType() != DjangoTemplateTokenTypes.DJANGO_TAG_END) {
            builder.advanceLexer();
          }
          continue;
        }

        boolean isId = false;
        if (templateParsing.isId()) {
          isId = true;
        }

        // An id followed by = is a name=value pair, for example "count n=items": the name, then
        // the = sign, then the value.
        if (templateParsing.isId() && builder.lookAhead(1) == DjangoTemplateTokenTypes.ASSIGN) {
          templateParsing.parseNamedExpr();
          templateParsing.advance();
          templateParsing.parseMemberLiteral();
          continue;
        }

        templateParsing.parseMemberLiteral();

        // Otherwise the value must be followed by as, as in "with a.b as c". The error message
        // depends on whether the value was an id.
        if (!templateParsing.hasTokenType(DjangoTemplateTokenTypes.AS)) {
          if (!isId) {
            builder.error(DjangoBundle.message("django.parse.error.as.expected"));
          }
          else {
            builder.error(DjangoBundle.message("django.parse.error.equals.or.as.expected"));
          }
          continue;
        }
        builder.advanceLexer();
        templateParsing.parseNamedExpr();
      }
      else {
        // Any other leading token stops the loop and leaves the rest of the tag unparsed.
        builder.error(DjangoBundle.message("django.parse.error.unknown.subtag.for.blocktrans.found.with.count.or.and.expected"));
        break;
      }
    }
    mark.done(Jinja2TemplateElementTypes.BLOCKTRANS_TAG);
  }

  private static boolean isBlocktransKeyword(String tokenText) {
    return tokenText.equals("with") || tokenText.equals("and") || tokenText.equals("count");
  }
}
