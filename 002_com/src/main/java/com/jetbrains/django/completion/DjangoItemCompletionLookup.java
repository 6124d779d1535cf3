/*
 * Wraps a PSI element as a code-completion item. The element's name, or its text when it has no
 * name, is read once in the constructor. That value serves as both the lookup string and the
 * displayed item text, shown beside the element's own icon. When the item stands for a Python
 * file, insertion removes a trailing ".py" that the editor has just put in.
 */
package com.jetbrains.django.completion;

import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementPresentation;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.jetbrains.python.psi.PyFile;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoItemCompletionLookup extends LookupElement {
  private final String myName;

  private final PsiElement myElement;

  public DjangoItemCompletionLookup(PsiElement element) {
    myElement = element;
    myName = getName(element);
  }

  @Nullable
  private static String getName(PsiElement element) {
    if (element instanceof PsiNamedElement) {
      return ((PsiNamedElement)element).getName();
    }
    return element.getText();
  }

  @Override
  public void handleInsert(@NotNull InsertionContext context) {
    if (myElement instanceof PyFile) {
      int ind = context.getTailOffset();
      // Reads the three characters ending at the caret tail; e.g. after "views.py" is inserted
      // with the tail at 8, range 5..8 is ".py" and is deleted, leaving "views".
      if (".py".equals(context.getDocument().getText(TextRange.create(ind - 3, ind)))) {
        context.getDocument().deleteString(ind - 3, ind);
      }
    }
  }

  @Override
  @NotNull
  public String getLookupString() {
    return myName;
  }

  @Override
  public void renderElement(@NotNull LookupElementPresentation presentation) {
    presentation.setItemText(getLookupString());

    // Flags value 0 asks the element for its plain icon with no extra decorations.
    final Icon icon = myElement.getIcon(0);
    presentation.setIcon(icon);
  }

  public static DjangoItemCompletionLookup create(final PsiElement element) {
    return new DjangoItemCompletionLookup(element);
  }
}
