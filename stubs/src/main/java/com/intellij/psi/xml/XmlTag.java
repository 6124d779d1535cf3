// Stand-in for the host platform: a tag of an XML or HTML file.
package com.intellij.psi.xml;

import com.intellij.psi.PsiNamedElement;

public interface XmlTag extends PsiNamedElement {
  String getAttributeValue(String qname);

  default XmlTag[] getSubTags() {
    return com.intellij.psi.util.PsiTreeUtil.getChildrenOfTypeAsList(this, XmlTag.class).toArray(new XmlTag[0]);
  }
}
