/*
 * Repeats a wrapped argument parser between a minimum and a maximum number of times, like a
 * quantifier in a grammar.
 */
package com.jetbrains.django.lang.template.parsing.parser.args;

import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.lang.PsiBuilder;

public class DjangoCardinalityArgument extends DjangoTagArgument {
  private final int myMin;
  private final int myMax;
  private final DjangoTagArgument myArgument;

  public DjangoCardinalityArgument(DjangoTagArgument argument, int min, int max) {
    myMin = min;
    // A max of -1 means no upper bound; for example (arg, 1, -1) accepts one or more matches.
    myMax = max == -1 ? Integer.MAX_VALUE : max;
    myArgument = argument;
  }

  @Override
  public boolean parse(PsiBuilder builder, DjangoTemplateParsing templateParser) {
    int count = 0;
    for (; count < myMax; ++count) {
      boolean res = myArgument.parse(builder, templateParser);
      if (!res) break;
    }
    // Fails only when too few matches were found, reporting the wrapped argument's stored error;
    // with min 2 and one match it fails, while min 0 always succeeds.
    if (count < myMin) {
      builder.error(myArgument.getError());
      return false;
    }
    return true;
  }
}
