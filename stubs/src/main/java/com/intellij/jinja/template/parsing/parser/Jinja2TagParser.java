// Stand-in for the host platform: parses the arguments of a template tag whose name the template parser has read.
package com.intellij.jinja.template.parsing.parser;

import com.intellij.lang.PsiBuilder;

public abstract class Jinja2TagParser<P extends DjangoTemplateParsing> {
  public static void memberExpected(PsiBuilder builder) {
    builder.error("member expression expected");
  }

  public abstract void parse(PsiBuilder builder, PsiBuilder.Marker mark, P templateParser);
}
