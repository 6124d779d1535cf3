// Stand-in for the host platform: the editor state when a completion item is inserted.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.RangeMarker;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public class InsertionContext {
  private final Document myDocument;

  private final PsiFile myFile;
  private final Editor myEditor;
  private final RangeMarker myOffsets;

  public InsertionContext(PsiFile file, Editor editor, int startOffset, int tailOffset) {
    myFile = file;
    myEditor = editor;
    myDocument = editor.getDocument();
    myOffsets = myDocument.createRangeMarker(startOffset, tailOffset);
  }

  public PsiFile getFile() {
    return myFile;
  }

  public Project getProject() {
    return myFile.getProject();
  }

  public Editor getEditor() {
    return myEditor;
  }

  public int getStartOffset() {
    return myOffsets.getStartOffset();
  }

  public Document getDocument() {
    return myDocument;
  }

  public int getTailOffset() {
    return myOffsets.getEndOffset();
  }
}
