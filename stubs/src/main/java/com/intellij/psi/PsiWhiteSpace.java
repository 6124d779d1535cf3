// Stand-in for the host platform: white space in a file.
package com.intellij.psi;

public interface PsiWhiteSpace extends PsiElement {
}
