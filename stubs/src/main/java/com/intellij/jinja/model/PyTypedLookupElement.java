// Stand-in for the host platform: a template variable offered in completion, with its Python type.
package com.intellij.jinja.model;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementPresentation;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.types.PyType;
import javax.swing.Icon;

public class PyTypedLookupElement extends LookupElement {
  private final String myName;
  private final Icon myIcon;
  private final PyType myType;

  public PyTypedLookupElement(String name, Icon icon, PyType type, PsiElement element) {
    myName = name;
    myIcon = icon;
    myType = type;
  }

  public PyType getType() {
    return myType;
  }

  @Override
  public String getLookupString() {
    return myName;
  }

  @Override
  public void renderElement(LookupElementPresentation presentation) {
    presentation.setItemText(myName);
    presentation.setIcon(myIcon);
    presentation.setTypeText(myType == null ? null : myType.getName());
  }
}
