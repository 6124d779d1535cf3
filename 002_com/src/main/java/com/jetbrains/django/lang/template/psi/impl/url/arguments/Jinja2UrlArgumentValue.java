/*
 * PSI element marking the value part of a url argument, adding no behaviour beyond its base class.
 */
package com.jetbrains.django.lang.template.psi.impl.url.arguments;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class Jinja2UrlArgumentValue extends Jinja2ElementImpl {

  public Jinja2UrlArgumentValue(@NotNull ASTNode astNode) {
    super(astNode);
  }

}
