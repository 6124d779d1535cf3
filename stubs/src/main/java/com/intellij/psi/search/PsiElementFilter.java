// Stand-in for the host platform: a test on PSI elements.
package com.intellij.psi.search;

@FunctionalInterface
public interface PsiElementFilter {
  boolean isAccepted(com.intellij.psi.PsiElement element);
}
