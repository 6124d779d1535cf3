// Stand-in for the host platform: the text of an open file.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.TextRange;

public class Document {
  private final StringBuilder myText;

  public Document(String text) {
    myText = new StringBuilder(text);
  }

  public String getText() {
    return myText.toString();
  }

  public String getText(TextRange range) {
    return range.substring(getText());
  }

  public void deleteString(int startOffset, int endOffset) {
    myText.delete(startOffset, endOffset);
  }

  public void replaceString(int startOffset, int endOffset, CharSequence s) {
    myText.replace(startOffset, endOffset, s.toString());
  }

}
