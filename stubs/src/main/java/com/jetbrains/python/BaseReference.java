// Stand-in for the host platform: a reference over its whole element.
package com.jetbrains.python;

import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PsiReferenceEx;
import com.jetbrains.python.psi.types.TypeEvalContext;

public abstract class BaseReference implements PsiReferenceEx {
  protected final PsiElement myElement;

  protected BaseReference(PsiElement element) {
    myElement = element;
  }

  @Override
  public PsiElement getElement() {
    return myElement;
  }

  @Override
  public TextRange getRangeInElement() {
    return TextRange.allOf(myElement.getText());
  }

  @Override
  public HighlightSeverity getUnresolvedHighlightSeverity(TypeEvalContext context) {
    return HighlightSeverity.ERROR;
  }

  @Override
  public String getUnresolvedDescription() {
    return null;
  }
}
