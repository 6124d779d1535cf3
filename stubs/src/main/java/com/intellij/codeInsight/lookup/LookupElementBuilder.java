// Stand-in for the host platform: a completion item built from a string or element.
package com.intellij.codeInsight.lookup;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.SmartPointerManager;
import javax.swing.Icon;

public final class LookupElementBuilder extends LookupElement {
  private final String myLookupString;
  private final Object myObject;
  private Icon myIcon;
  private String myTypeText;
  private String myTailText;

  private LookupElementBuilder(String lookupString, Object object) {
    myLookupString = lookupString;
    myObject = object;
  }

  public static LookupElementBuilder create(String lookupString) {
    return new LookupElementBuilder(lookupString, lookupString);
  }

  public static LookupElementBuilder create(Object lookupObject, String lookupString) {
    return new LookupElementBuilder(lookupString, lookupObject);
  }

  /**
   * A null name stays null here; the platform turns it into an empty string.
   */
  public static LookupElementBuilder create(PsiNamedElement element) {
    return new LookupElementBuilder(element.getName(), element);
  }

  public static LookupElementBuilder createWithIcon(PsiNamedElement element) {
    return create(element).withIcon(element.getIcon(0));
  }

  public static LookupElementBuilder createWithSmartPointer(String lookupString, PsiElement element) {
    return new LookupElementBuilder(lookupString, SmartPointerManager.createPointer(element));
  }

  /**
   * Changes this builder and returns it; the platform's builder is immutable and returns a changed
   * copy.
   */
  public LookupElementBuilder withIcon(Icon icon) {
    myIcon = icon;
    return this;
  }

  public LookupElementBuilder withTypeText(String typeText) {
    myTypeText = typeText;
    return this;
  }

  @Override
  public String getLookupString() {
    return myLookupString;
  }

  @Override
  public Object getObject() {
    return myObject instanceof com.intellij.psi.SmartPsiElementPointer ? ((com.intellij.psi.SmartPsiElementPointer<?>)myObject).getElement() : myObject;
  }

  @Override
  public void renderElement(LookupElementPresentation presentation) {
    presentation.setItemText(myLookupString);
    presentation.setIcon(myIcon);
    presentation.setTypeText(myTypeText);
    presentation.setTailText(myTailText);
  }
}
