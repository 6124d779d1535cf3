// Stand-in for the host platform: a conditional section of a DTD.
package com.intellij.psi.xml;

public interface XmlConditionalSection extends com.intellij.psi.PsiElement {
}
