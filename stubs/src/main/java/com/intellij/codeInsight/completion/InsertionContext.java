// Stand-in for the host platform: the editor state when a completion item is inserted.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Document;

public class InsertionContext {
  private final Document myDocument;
  private final int myTailOffset;

  public InsertionContext(Document document, int tailOffset) {
    myDocument = document;
    myTailOffset = tailOffset;
  }

  public Document getDocument() {
    return myDocument;
  }

  public int getTailOffset() {
    return myTailOffset;
  }
}
