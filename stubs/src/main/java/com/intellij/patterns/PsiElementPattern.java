// Stand-in for the host platform: a pattern on PSI elements and their surroundings.
package com.intellij.patterns;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiWhiteSpace;

/**
 * Adds PSI conditions on an element's parent, first child, text, ancestors and earlier siblings,
 * each cast from Object.
 */
public abstract class PsiElementPattern<T extends PsiElement, Self extends PsiElementPattern<T, Self>> extends ObjectPattern<T, Self> {
  protected PsiElementPattern(Class<?> aClass) {
    super(aClass);
  }

  public Self withParent(Class<? extends PsiElement> parentClass) {
    return with(o -> parentClass.isInstance(((PsiElement)o).getParent()));
  }

  public Self withParent(ElementPattern<?> parentPattern) {
    return with(o -> parentPattern.accepts(((PsiElement)o).getParent()));
  }

  public Self withFirstChild(ElementPattern<?> childPattern) {
    return with(o -> childPattern.accepts(((PsiElement)o).getFirstChild()));
  }

  public Self withText(String text) {
    return with(o -> text.equals(((PsiElement)o).getText()));
  }

  public Self withText(ElementPattern<?> textPattern) {
    return with(o -> textPattern.accepts(((PsiElement)o).getText()));
  }

  public Self withAncestor(int levelsUp, ElementPattern<?> pattern) {
    return with(o -> {
      PsiElement e = (PsiElement)o;
      for (int i = 0; i < levelsUp && e != null; i++) {
        e = e.getParent();
        if (pattern.accepts(e)) return true;
      }
      return false;
    });
  }

  public Self inside(ElementPattern<?> pattern) {
    return with(o -> {
      // Tests from the parent up, so the element itself is never tested, unlike the platform's
      // inside.
      for (PsiElement e = ((PsiElement)o).getParent(); e != null; e = e.getParent()) if (pattern.accepts(e)) return true;
      return false;
    });
  }

  /** The element before this one, skipping what the first pattern accepts, is accepted by the second. */
  public Self afterLeafSkipping(ElementPattern<?> skip, ElementPattern<?> pattern) {
    // This stub walks previous siblings, where the platform walks previous leaves.
    return with(o -> {
      PsiElement prev = ((PsiElement)o).getPrevSibling();
      while (prev != null && (skip.accepts(prev) || prev instanceof PsiWhiteSpace && skip.accepts(prev))) prev = prev.getPrevSibling();
      return pattern.accepts(prev);
    });
  }

  public static class Capture<T extends PsiElement> extends PsiElementPattern<T, Capture<T>> {
    protected Capture(Class<?> aClass) {
      super(aClass);
    }
  }
}
