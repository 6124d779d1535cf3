// Stand-in for the host platform: a {% load %} tag.
package com.intellij.jinja.template.tags;

import com.intellij.jinja.tags.Jinja2Tag;
import com.intellij.lang.ASTNode;

public class Jinja2LoadTag extends Jinja2Tag {
  public Jinja2LoadTag(ASTNode node) {
    super(node);
  }
}
