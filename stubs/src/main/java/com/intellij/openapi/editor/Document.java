// Stand-in for the host platform: the text of an open file.
package com.intellij.openapi.editor;

import com.intellij.openapi.util.TextRange;

/**
 * Holds the text in a StringBuilder and moves its range markers on each edit; unlike the
 * platform's Document, edits need no write action, notify no listeners and keep no modification
 * stamp.
 */
public class Document {
  private final StringBuilder myText;
  private final java.util.List<RangeMarker> myMarkers = new java.util.ArrayList<>();

  public Document(String text) {
    myText = new StringBuilder(text);
  }

  public String getText() {
    return myText.toString();
  }

  public String getText(TextRange range) {
    return range.substring(getText());
  }

  public CharSequence getCharsSequence() {
    return getText();
  }

  public int getTextLength() {
    return myText.length();
  }

  public int getLineCount() {
    return getLineNumber(myText.length()) + 1;
  }

  public int getLineNumber(int offset) {
    int line = 0;
    for (int i = 0; i < offset; i++) if (myText.charAt(i) == '\n') line++;
    return line;
  }

  public int getLineStartOffset(int line) {
    int offset = 0;
    for (int l = 0; l < line; l++) offset = myText.indexOf("\n", offset) + 1;
    return offset;
  }

  public int getLineEndOffset(int line) {
    int end = myText.indexOf("\n", getLineStartOffset(line));
    return end < 0 ? myText.length() : end;
  }

  public void insertString(int offset, CharSequence s) {
    myText.insert(offset, s);
    changed(offset, offset, s.length());
  }

  public void deleteString(int startOffset, int endOffset) {
    myText.delete(startOffset, endOffset);
    changed(startOffset, endOffset, 0);
  }

  public void replaceString(int startOffset, int endOffset, CharSequence s) {
    myText.replace(startOffset, endOffset, s.toString());
    changed(startOffset, endOffset, s.length());
  }

  public RangeMarker createRangeMarker(int startOffset, int endOffset) {
    RangeMarker marker = new RangeMarker(startOffset, endOffset);
    myMarkers.add(marker);
    return marker;
  }

  private void changed(int start, int end, int length) {
    for (RangeMarker marker : myMarkers) marker.changed(start, end, length);
  }

}
