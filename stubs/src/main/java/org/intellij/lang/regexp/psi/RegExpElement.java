// Stand-in for the host platform: an element of a regular expression.
package org.intellij.lang.regexp.psi;

import com.intellij.psi.PsiElement;

public interface RegExpElement extends PsiElement {
}
