// Stand-in for the host platform: maps documents to their PSI files.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

public class PsiDocumentManager {
  private PsiDocumentManager() {
  }

  public static PsiDocumentManager getInstance(Project project) {
    return new PsiDocumentManager();
  }

  /** The stand-in keeps no open documents, so no document has a PSI file. */
  public PsiFile getPsiFile(Document document) {
    return null;
  }

  public void commitDocument(Document document) {
  }
}
