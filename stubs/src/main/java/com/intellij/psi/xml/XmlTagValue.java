// Stand-in for the host platform: the content of an XML tag.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlTagValue {
  PsiElement[] getChildren();
}
