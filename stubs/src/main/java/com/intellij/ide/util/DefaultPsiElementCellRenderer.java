// Stand-in for the host platform: shows PSI elements in a list.
package com.intellij.ide.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import javax.swing.Icon;

public class DefaultPsiElementCellRenderer {
  public String getElementText(PsiElement element) {
    return element instanceof PsiNamedElement ? ((PsiNamedElement)element).getName() : element.getText();
  }

  protected Icon getIcon(PsiElement element) {
    return element.getIcon(getIconFlags());
  }

  protected int getIconFlags() {
    return 0;
  }
}
