// Stand-in for the host platform: an entity declaration of a DTD.
package com.intellij.psi.xml;

public interface XmlEntityDecl extends com.intellij.psi.PsiElement {
}
