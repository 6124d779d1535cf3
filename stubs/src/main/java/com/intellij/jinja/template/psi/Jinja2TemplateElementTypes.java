// Stand-in for the host platform: the element types of template syntax tree nodes.
package com.intellij.jinja.template.psi;

import com.intellij.psi.tree.IElementType;

public interface Jinja2TemplateElementTypes {
  IElementType XML_TAG = new IElementType("XML_TAG", com.intellij.jinja.template.DjangoTemplateLanguage.INSTANCE);
}
