// Stand-in for the host platform: maps documents to their PSI files.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

public class PsiDocumentManager {
  private final Project myProject;

  private PsiDocumentManager(Project project) {
    myProject = project;
  }

  public static PsiDocumentManager getInstance(Project project) {
    return new PsiDocumentManager(project);
  }

  /** The PSI the project holds for the file whose document this is. */
  public PsiFile getPsiFile(Document document) {
    com.intellij.openapi.vfs.VirtualFile file = com.intellij.openapi.fileEditor.FileDocumentManager.getInstance().getFile(document);
    return file == null ? null : PsiManager.getInstance(myProject).findFile(file);
  }

  /**
   * Does nothing here, while the platform brings the PSI in line with the document.
   */
  public void commitDocument(Document document) {
  }
}
