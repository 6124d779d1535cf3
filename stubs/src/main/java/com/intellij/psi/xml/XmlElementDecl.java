// Stand-in for the host platform: an element declaration of a DTD.
package com.intellij.psi.xml;

public interface XmlElementDecl extends com.intellij.psi.PsiElement {
}
