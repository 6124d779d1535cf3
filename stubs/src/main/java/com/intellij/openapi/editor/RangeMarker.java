// Stand-in for the host platform: a range of a document that follows the document's edits.
package com.intellij.openapi.editor;

public class RangeMarker {
  private int myStartOffset;
  private int myEndOffset;

  RangeMarker(int startOffset, int endOffset) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
  }

  public int getStartOffset() {
    return myStartOffset;
  }

  public int getEndOffset() {
    return myEndOffset;
  }

  /** The text [start, end) became length characters: offsets from its end on shift, offsets inside it go to its start. */
  void changed(int start, int end, int length) {
    myStartOffset = follow(myStartOffset, start, end, length);
    myEndOffset = follow(myEndOffset, start, end, length);
  }

  private static int follow(int offset, int start, int end, int length) {
    // A marker is never invalidated here. The platform invalidates a marker whose whole range is
    // deleted.
    return offset >= end ? offset + length - (end - start) : Math.min(offset, start);
  }
}
