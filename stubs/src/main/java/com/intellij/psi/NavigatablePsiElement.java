// Stand-in for the host platform: a PSI element one can navigate to.
package com.intellij.psi;

public interface NavigatablePsiElement extends PsiElement, com.intellij.navigation.NavigationItem, com.intellij.pom.Navigatable {
  NavigatablePsiElement[] EMPTY_NAVIGATABLE_ELEMENT_ARRAY = new NavigatablePsiElement[0];
}
