// Stand-in for the host platform: a parsed regular expression: the stand-in parses its groups ((…), (?:…), (?P<name>…), (?<name>…)).
package org.intellij.lang.regexp;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.psi.PsiElement;
import org.intellij.lang.regexp.psi.RegExpGroup;
import java.util.ArrayList;
import java.util.Deque;
import java.util.ArrayDeque;
import java.util.List;

public class RegExpFile extends PsiFileBase {
  private final String myText;
  private final List<RegExpGroup> myTopGroups = new ArrayList<>();
  private final List<RegExpGroup> myGroups = new ArrayList<>();

  public RegExpFile(com.intellij.psi.FileViewProvider viewProvider) {
    super(viewProvider, RegExpLanguage.INSTANCE);
    String text = viewProvider.getContents().toString();
    myText = text;
    Deque<int[]> open = new ArrayDeque<>();
    Deque<List<RegExpGroup>> children = new ArrayDeque<>();
    children.push(myTopGroups);
    // Here every unescaped parenthesis counts as a group, even inside a character class such as
    // [(], unlike the platform's parser; an unmatched one is dropped.
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\\') {
        i++;
      }
      else if (c == '(') {
        open.push(new int[]{i});
        children.push(new ArrayList<>());
      }
      else if (c == ')' && !open.isEmpty()) {
        int start = open.pop()[0];
        List<RegExpGroup> nested = children.pop();
        RegExpGroup group = new RegExpGroup(this, start, text.substring(start, i + 1), nested);
        children.peek().add(group);
      }
    }
    collect(myTopGroups);
  }

  private void collect(List<RegExpGroup> groups) {
    for (RegExpGroup group : groups) {
      myGroups.add(group);
      collect(group.getNestedGroups());
    }
  }

  /** All groups, outer before inner, in order of their opening parenthesis. */
  public List<RegExpGroup> getGroups() {
    List<RegExpGroup> result = new ArrayList<>(myGroups);
    result.sort(java.util.Comparator.comparingInt(RegExpGroup::getTextOffset));
    return result;
  }

  @Override
  public PsiElement[] getChildren() {
    return myTopGroups.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public String getText() {
    return myText;
  }
}
