// Stand-in for the host platform: an element whose references the reference contributors give.
package com.intellij.psi;

public interface ContributedReferenceHost extends PsiElement {
}
