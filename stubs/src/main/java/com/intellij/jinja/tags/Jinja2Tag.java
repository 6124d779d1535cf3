// Stand-in for the host platform: the body of a template tag.
package com.intellij.jinja.tags;

import com.intellij.jinja.psi.Jinja2ElementImpl;
import com.intellij.lang.ASTNode;

public class Jinja2Tag extends Jinja2ElementImpl {
  public Jinja2Tag(ASTNode node) {
    super(node);
  }
}
