// Stand-in for the host platform: the pattern inside a group.
package org.intellij.lang.regexp.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public final class RegExpPattern implements RegExpElement {
  private final RegExpGroup myGroup;
  private final String myText;
  private final int myOffset;

  RegExpPattern(RegExpGroup group, String text, int offset) {
    myGroup = group;
    myText = text;
    myOffset = offset;
  }

  @Override
  public Project getProject() {
    return myGroup.getProject();
  }

  @Override
  public PsiElement getParent() {
    return myGroup;
  }

  /**
   * Always empty here, where the platform's pattern has its branches as children.
   */
  @Override
  public PsiElement[] getChildren() {
    return PsiElement.EMPTY_ARRAY;
  }

  @Override
  public PsiFile getContainingFile() {
    return myGroup.getContainingFile();
  }

  @Override
  public String getText() {
    return myText;
  }

  @Override
  public TextRange getTextRange() {
    return TextRange.from(myOffset, myText.length());
  }

  @Override
  public int getTextOffset() {
    return myOffset;
  }

  @Override
  public boolean isValid() {
    return true;
  }
}
