// Stand-in for the host platform: text of another language inside a file (template code inside HTML).
package com.intellij.psi.templateLanguages;

public interface OuterLanguageElement extends com.intellij.psi.PsiElement {
}
