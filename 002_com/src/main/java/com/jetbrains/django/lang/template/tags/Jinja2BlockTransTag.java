/*
 * A PSI element for a blocktrans tag; it declares variables through its base class. It also holds
 * the keyword strings that the blocktrans tag parser compares token text against.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.tags.VariableDeclaringTagBase;
import com.intellij.lang.ASTNode;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class Jinja2BlockTransTag extends VariableDeclaringTagBase {
  public static final String TRIMMED_KEYWORD = "trimmed";
  public static final String AS_VAR_KEYWORD = "asvar";

  @NotNull
  public static Pattern createPatternForKeyword(@NotNull String keyword) {
    return Pattern.compile(String.format(".*\\s%s(\\s.*|$)", keyword));
  }

  public Jinja2BlockTransTag(@NotNull ASTNode astNode) { super(astNode); }

  @Override
  public String toString() { return "DjangoBlockTransTag"; }
}
