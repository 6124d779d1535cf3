// Stand-in for the host platform: the base of element manipulators (extension point com.intellij.lang.elementManipulator).
package com.intellij.psi;

public abstract class AbstractElementManipulator<T extends PsiElement> implements ElementManipulator<T> {
}
