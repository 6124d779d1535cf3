// Stand-in for the host platform: a group of a regular expression.
package org.intellij.lang.regexp.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegExpGroup implements RegExpElement {
  private static final Pattern HEAD = Pattern.compile("\\((\\?P<(\\w+)>|\\?<(\\w+)>|\\?:|\\?)?");
  private final PsiFile myFile;
  private final int myOffset;
  private final String myText;
  private final List<RegExpGroup> myNested;
  private final Type myType;
  private final String myName;
  private final RegExpPattern myPattern;

  public enum Type {
    CAPTURING_GROUP, NAMED_GROUP, PYTHON_NAMED_GROUP, NON_CAPTURING
  }

  public RegExpGroup(PsiFile file, int offset, String text, List<RegExpGroup> nested) {
    myFile = file;
    myOffset = offset;
    myText = text;
    myNested = nested;
    Matcher head = HEAD.matcher(text);
    head.lookingAt();
    if (head.group(2) != null) {
      myType = Type.PYTHON_NAMED_GROUP;
      myName = head.group(2);
    }
    else if (head.group(3) != null) {
      myType = Type.NAMED_GROUP;
      myName = head.group(3);
    }
    else {
      // Any other "(?" head, lookarounds included, gives NON_CAPTURING here, where the platform
      // has further types such as lookahead and lookbehind.
      myType = head.group(1) == null ? Type.CAPTURING_GROUP : Type.NON_CAPTURING;
      myName = null;
    }
    myPattern = new RegExpPattern(this, text.substring(head.end(), text.length() - 1), offset + head.end());
  }

  public Type getType() {
    return myType;
  }

  public String getGroupName() {
    return myName;
  }

  public RegExpPattern getPattern() {
    return myPattern;
  }

  public List<RegExpGroup> getNestedGroups() {
    return myNested;
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    if (visitor instanceof RegExpElementVisitor) ((RegExpElementVisitor)visitor).visitRegExpGroup(this);
    else visitor.visitElement(this);
  }

  @Override
  public Project getProject() {
    return myFile.getProject();
  }

  /**
   * Always the file here, even for a nested group, unlike the platform, where the parent is an
   * element of the enclosing pattern.
   */
  @Override
  public PsiElement getParent() {
    return myFile;
  }

  @Override
  public PsiElement[] getChildren() {
    return myNested.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public PsiFile getContainingFile() {
    return myFile;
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
