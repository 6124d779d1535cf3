// Stand-in for the host platform: the patterns on PSI elements.
package com.intellij.patterns;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

/**
 * Builds PSI element patterns; the element-type pattern accepts only an element whose node has
 * exactly that type, and never an element with no node.
 */
public class PlatformPatterns extends StandardPatterns {
  public static PsiElementPattern.Capture<PsiElement> psiElement() {
    return new PsiElementPattern.Capture<>(PsiElement.class);
  }

  public static <T extends PsiElement> PsiElementPattern.Capture<T> psiElement(Class<T> aClass) {
    return new PsiElementPattern.Capture<>(aClass);
  }

  public static PsiElementPattern.Capture<PsiElement> psiElement(IElementType type) {
    PsiElementPattern.Capture<PsiElement> capture = psiElement();
    return capture.andOr(new ElementPattern<PsiElement>() {
      @Override
      public boolean accepts(Object o) {
        return o instanceof PsiElement && ((PsiElement)o).getNode() != null && ((PsiElement)o).getNode().getElementType() == type;
      }
    });
  }
}
