// Stand-in for the host platform: an item of the completion list.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertionContext;

public class LookupElement {
  private final String myLookupString;

  protected LookupElement() {
    this("");
  }

  public LookupElement(String lookupString) {
    myLookupString = lookupString;
  }

  public String getLookupString() {
    return myLookupString;
  }

  public void handleInsert(InsertionContext context) {
  }

  public void renderElement(LookupElementPresentation presentation) {
    presentation.setItemText(getLookupString());
  }

  public Object getObject() {
    return this;
  }

  /**
   * Handles only direct PsiElements; the platform also unwraps pointers and resolve results.
   */
  public com.intellij.psi.PsiElement getPsiElement() {
    return getObject() instanceof com.intellij.psi.PsiElement ? (com.intellij.psi.PsiElement)getObject() : null;
  }
}
