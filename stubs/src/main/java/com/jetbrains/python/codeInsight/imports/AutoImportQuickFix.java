// Stand-in for the host platform: the quick fix that imports an unresolved name: it collects the candidates.
package com.jetbrains.python.codeInsight.imports;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.util.QualifiedName;
import java.util.ArrayList;
import java.util.List;

public class AutoImportQuickFix {
  private final List<String> myCandidates = new ArrayList<>();

  public void addImport(PsiElement importable, PsiFileSystemItem source, QualifiedName importPath) {
    // Ignores importable; the platform keeps it per candidate.
    myCandidates.add(importPath == null ? String.valueOf(source.getName()) : importPath.toString());
  }

  /** The import paths of the candidates, in the order they were added. */
  public List<String> getCandidates() {
    return myCandidates;
  }
}
