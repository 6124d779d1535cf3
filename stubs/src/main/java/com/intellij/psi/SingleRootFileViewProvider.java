// Stand-in for the host platform: the view of a file in one language: its PSI file comes from the language's parser definition.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.testFramework.LightVirtualFile;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * getContents decodes disk bytes as UTF-8 and gives empty text on a read error, unlike IntelliJ,
 * which honours the file's charset and unsaved document.
 */
public class SingleRootFileViewProvider implements FileViewProvider {
  private final PsiManager myManager;
  private final VirtualFile myFile;
  private final Language myLanguage;
  private PsiFile myPsiFile;

  public SingleRootFileViewProvider(PsiManager manager, VirtualFile file, Language language) {
    myManager = manager;
    myFile = file;
    myLanguage = language;
  }

  @Override
  public PsiManager getManager() {
    return myManager;
  }

  @Override
  public CharSequence getContents() {
    if (myFile instanceof LightVirtualFile) return ((LightVirtualFile)myFile).getContent();
    try {
      return new String(myFile.contentsToByteArray(), StandardCharsets.UTF_8);
    }
    catch (IOException e) {
      return "";
    }
  }

  @Override
  public Language getBaseLanguage() {
    return myLanguage;
  }

  @Override
  public synchronized PsiFile getPsi(Language target) {
    if (target != myLanguage) return null;
    if (myPsiFile == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage);
      if (definition == null) return null;
      myPsiFile = definition.createFile(this);
    }
    return myPsiFile;
  }

  @Override
  public VirtualFile getVirtualFile() {
    return myFile;
  }
}
