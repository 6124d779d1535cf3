// Stand-in for the host platform: the base of a language's PSI file; its syntax tree is parsed from the view provider's text.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.FileElement;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the view provider's text once, on the first getNode, and keeps that tree; getParent gives
 * null here where the platform gives the file's folder, and isValid is always true.
 */
public abstract class PsiFileBase implements PsiFile {
  private final FileViewProvider myViewProvider;
  private final Language myLanguage;
  private FileElement myTree;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    myViewProvider = viewProvider;
    myLanguage = language;
  }

  @Override
  public synchronized ASTNode getNode() {
    if (myTree == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage);
      PsiBuilderImpl builder = new PsiBuilderImpl(definition, definition.createLexer(getProject()), myViewProvider.getContents());
      myTree = (FileElement)definition.createParser(getProject()).parse(definition.getFileNodeType(), builder);
      myTree.setFile(this, definition);
    }
    return myTree;
  }

  @Override
  public Project getProject() {
    return myViewProvider.getManager().getProject();
  }

  @Override
  public String getName() {
    return myViewProvider.getVirtualFile().getName();
  }

  @Override
  public PsiDirectory getParent() {
    return null;
  }

  @Override
  public PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) result.add(child.getPsi());
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  @Override
  public String getText() {
    return myViewProvider.getContents().toString();
  }

  @Override
  public TextRange getTextRange() {
    return TextRange.allOf(getText());
  }

  @Override
  public int getTextOffset() {
    return 0;
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public boolean isDirectory() {
    return false;
  }

  @Override
  public VirtualFile getVirtualFile() {
    return myViewProvider.getVirtualFile();
  }

  @Override
  public FileViewProvider getViewProvider() {
    return myViewProvider;
  }
}
