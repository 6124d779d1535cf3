/*
 * Parses a tag's body by running a fixed sequence of argument parsers, in the order given to the
 * constructor, against the same builder.
 */
package com.jetbrains.django.lang.template.parsing.parser.args;

import com.google.common.collect.Lists;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.parsing.parser.Jinja2TagParser;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;

import java.util.List;

/**
 * Tag parser that simply consumes arguments
 */
public class DjangoArgumentedTagParser<T extends DjangoTemplateParsing> extends Jinja2TagParser<T> {
  private final List<DjangoTagArgument> arguments;

  public DjangoArgumentedTagParser(DjangoTagArgument... arguments) {
    this.arguments = Lists.newArrayList(arguments);
  }

  @Override
  public void parse(PsiBuilder builder, PsiBuilder.Marker tagStartMarker, T templateParser) {
    for (DjangoTagArgument arg : arguments) {
      // Stops at the first argument that fails and drops the tag marker, so no TAG node is built
      // and any tokens already consumed stay in the parent unwrapped; only when every argument
      // succeeds is the span closed as TAG.
      if (!arg.parse(builder, templateParser)) {
        tagStartMarker.drop();
        return;
      }
    }
    tagStartMarker.done(Jinja2TemplateElementTypes.TAG);
  }
}
