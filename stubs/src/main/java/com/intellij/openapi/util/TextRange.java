// Stand-in for the host platform: a range of text offsets.
package com.intellij.openapi.util;

public class TextRange {
  private final int myStartOffset;
  private final int myEndOffset;

  public TextRange(int startOffset, int endOffset) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
  }

  public static TextRange create(int startOffset, int endOffset) {
    return new TextRange(startOffset, endOffset);
  }

  public static TextRange from(int offset, int length) {
    return new TextRange(offset, offset + length);
  }

  public static TextRange allOf(String s) {
    return new TextRange(0, s.length());
  }

  public int getStartOffset() {
    return myStartOffset;
  }

  public int getEndOffset() {
    return myEndOffset;
  }

  public int getLength() {
    return myEndOffset - myStartOffset;
  }

  public boolean isEmpty() {
    return myStartOffset >= myEndOffset;
  }

  public String substring(String str) {
    return str.substring(myStartOffset, myEndOffset);
  }

  public TextRange shiftLeft(int delta) {
    return new TextRange(myStartOffset - delta, myEndOffset - delta);
  }

  public TextRange grown(int lengthDelta) {
    return new TextRange(myStartOffset, myEndOffset + lengthDelta);
  }

  public boolean contains(int offset) {
    return myStartOffset <= offset && offset < myEndOffset;
  }

  public boolean contains(TextRange range) {
    return myStartOffset <= range.myStartOffset && range.myEndOffset <= myEndOffset;
  }

  /** The common part of both ranges, or null when they do not meet. */
  public TextRange intersection(TextRange range) {
    int start = Math.max(myStartOffset, range.myStartOffset);
    int end = Math.min(myEndOffset, range.myEndOffset);
    return start <= end ? new TextRange(start, end) : null;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TextRange && ((TextRange)o).myStartOffset == myStartOffset && ((TextRange)o).myEndOffset == myEndOffset;
  }

  @Override
  public int hashCode() {
    return myStartOffset * 31 + myEndOffset;
  }

  @Override
  public String toString() {
    return "(" + myStartOffset + "," + myEndOffset + ")";
  }
}
