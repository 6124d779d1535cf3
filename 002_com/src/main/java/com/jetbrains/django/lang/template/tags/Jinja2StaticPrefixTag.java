/*
 * PSI node for a Jinja2 tag that declares variables through its base class and reports itself as
 * DjangoStaticPrefixTag.
 */
package com.jetbrains.django.lang.template.tags;

import com.intellij.jinja.template.tags.VariableDeclaringTagBase;
import com.intellij.lang.ASTNode;

public class Jinja2StaticPrefixTag extends VariableDeclaringTagBase {

  public Jinja2StaticPrefixTag(final ASTNode astNode) {
    super(astNode);
  }

  public String toString() {
    return "DjangoStaticPrefixTag";
  }
}
