/*
 * PSI element for the name part of a name=value url argument; its name is simply its full source
 * text.
 */
package com.jetbrains.django.lang.template.psi.impl.url.arguments;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class Jinja2UrlArgumentName extends Jinja2ElementImpl {

  public Jinja2UrlArgumentName(@NotNull ASTNode astNode) {
    super(astNode);
  }

  @Override
  public String getName() {
    return getText();
  }
}
