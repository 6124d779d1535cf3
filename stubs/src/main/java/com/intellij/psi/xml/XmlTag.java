// Stand-in for the host platform: a tag of an XML or HTML file.
package com.intellij.psi.xml;

import com.intellij.psi.PsiNamedElement;

public interface XmlTag extends PsiNamedElement {
  String getAttributeValue(String qname);

  /** The tag's content; the stand-in's tag holds its content as its children. */
  default XmlTagValue getValue() {
    return this::getChildren;
  }

  default XmlTag[] getSubTags() {
    return com.intellij.psi.util.PsiTreeUtil.getChildrenOfTypeAsList(this, XmlTag.class).toArray(new XmlTag[0]);
  }
}
