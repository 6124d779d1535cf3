// Stand-in for the host platform: a visitor of regular-expression elements.
package org.intellij.lang.regexp.psi;

import com.intellij.psi.PsiElementVisitor;

public class RegExpElementVisitor extends PsiElementVisitor {
  public void visitRegExpGroup(RegExpGroup group) {
    visitElement(group);
  }
}
