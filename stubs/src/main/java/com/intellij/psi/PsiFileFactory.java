// Stand-in for the host platform: creates PSI files from text (the stand-in knows the regular-expression language).
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import org.intellij.lang.regexp.RegExpFile;
import org.intellij.lang.regexp.RegExpFileType;

/**
 * getInstance makes a new factory on each call, unlike IntelliJ, where the factory is one service
 * per project.
 */
public class PsiFileFactory {
  private final Project myProject;

  private PsiFileFactory(Project project) {
    myProject = project;
  }

  public static PsiFileFactory getInstance(Project project) {
    return new PsiFileFactory(project);
  }

  public PsiFile createFileFromText(String name, FileType fileType, CharSequence text) {
    com.intellij.testFramework.LightVirtualFile file = new com.intellij.testFramework.LightVirtualFile(name, text == null ? "" : text);
    if (fileType == RegExpFileType.INSTANCE) {
      return new RegExpFile(new SingleRootFileViewProvider(PsiManager.getInstance(myProject), file, org.intellij.lang.regexp.RegExpLanguage.INSTANCE));
    }
    if (fileType instanceof com.intellij.openapi.fileTypes.LanguageFileType) {
      com.intellij.lang.Language language = ((com.intellij.openapi.fileTypes.LanguageFileType)fileType).getLanguage();
      return new SingleRootFileViewProvider(PsiManager.getInstance(myProject), file, language).getPsi(language);
    }
    return null;
  }

  public PsiFile createFileFromText(String name, com.intellij.lang.Language language, CharSequence text) {
    com.intellij.testFramework.LightVirtualFile file = new com.intellij.testFramework.LightVirtualFile(name, text);
    return new SingleRootFileViewProvider(PsiManager.getInstance(myProject), file, language).getPsi(language);
  }
}
