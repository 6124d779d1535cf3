// Stand-in for the host platform: the root node of a file's syntax tree.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ParserDefinition;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class FileElement extends CompositeElement {
  private ParserDefinition myParserDefinition;

  public FileElement(IElementType type) {
    super(type);
  }

  public ParserDefinition getParserDefinition() {
    return myParserDefinition;
  }

  /** Joins the tree to its file and to the parser definition that makes the PSI of its nodes. */
  public void setFile(PsiFile file, ParserDefinition parserDefinition) {
    myParserDefinition = parserDefinition;
    setPsi(file);
  }
}
