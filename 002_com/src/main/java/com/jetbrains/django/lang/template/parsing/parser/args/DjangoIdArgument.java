/*
 * Accepts a single identifier token whose text is one of a fixed set of allowed words, and wraps
 * the matched token in a NAMED_EXPR node.
 */
package com.jetbrains.django.lang.template.parsing.parser.args;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.intellij.jinja.Jinja2Bundle;
import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.jinja.template.psi.Jinja2TemplateElementTypes;
import com.intellij.lang.PsiBuilder;
import com.jetbrains.django.ui.DjangoBundle;

import java.util.Set;

public class DjangoIdArgument extends DjangoTagArgument {
  /**
   * A linked set keeps the options in the order they were declared, so the error message lists
   * them in that order.
   */
  private final Set<String> myOptions;

  public DjangoIdArgument(String... options) {
    myOptions = Sets.newLinkedHashSet(Lists.<String>newArrayList(options));
  }

  @Override
  public boolean parse(PsiBuilder builder, DjangoTemplateParsing templateParser) {
    // A non-identifier token only records the error through setError and consumes nothing. A
    // wrapping DjangoCardinalityArgument can then end its loop and decide for itself whether the
    // miss is an error.
    if (builder.getTokenType() != DjangoTemplateTokenTypes.ID) {
      setError(Jinja2Bundle.message("django.parsing.error.identifier.expected"));
      return false;
    }
    final PsiBuilder.Marker id = builder.mark();
    // An identifier with unexpected text is reported at once through the template parser, not
    // stored with setError, and the still-empty marker is dropped.
    if (!myOptions.contains(builder.getTokenText())) {
      templateParser.errorAdvance(DjangoBundle.message("django.parsing.error.expected.one.of", options(myOptions)));
      id.drop();
      return false;
    }
    builder.advanceLexer();
    id.done(Jinja2TemplateElementTypes.NAMED_EXPR);
    return true;
  }

  /**
   * Joins the options with ", "; for example {"as", "with"} gives "as, with". The flag keeps a
   * separator from appearing before the first item.
   */
  private static String options(Set<String> options) {
    StringBuilder sb = new StringBuilder();
    boolean flag = false;
    for (String s : options) {
      if (flag) sb.append(", ");
      sb.append(s);
      flag = true;
    }
    return sb.toString();
  }

}
