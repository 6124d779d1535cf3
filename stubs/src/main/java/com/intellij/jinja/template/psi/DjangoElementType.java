// Stand-in for the host platform: an element type of Django templates.
package com.intellij.jinja.template.psi;

import com.intellij.jinja.template.DjangoTemplateLanguage;
import com.intellij.psi.tree.IElementType;

public class DjangoElementType extends IElementType {
  public DjangoElementType(String debugName) {
    super(debugName, DjangoTemplateLanguage.INSTANCE);
  }
}
