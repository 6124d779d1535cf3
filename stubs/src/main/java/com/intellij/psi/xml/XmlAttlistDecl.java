// Stand-in for the host platform: an attribute list declaration of a DTD.
package com.intellij.psi.xml;

public interface XmlAttlistDecl extends com.intellij.psi.PsiElement {
}
