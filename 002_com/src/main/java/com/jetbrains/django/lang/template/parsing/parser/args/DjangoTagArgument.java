/*
 * Base type for one argument slot of a tag. parse consumes tokens and returns whether it matched,
 * and a stored message can describe the failure to a caller that wraps it. Implementing the
 * token-types interface lets subclasses use token constants unqualified.
 */
package com.jetbrains.django.lang.template.parsing.parser.args;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.jinja.template.parsing.parser.DjangoTemplateParsing;
import com.intellij.lang.PsiBuilder;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public abstract class DjangoTagArgument implements DjangoTemplateTokenTypes {
  @Nls
  private String myError;

  public abstract boolean parse(PsiBuilder builder, DjangoTemplateParsing templateParser);

  @Nls
  public String getError() {
    return myError;
  }

  public void setError(@NotNull @Nls String error) {myError = error; }
}
