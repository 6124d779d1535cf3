// Stand-in for the host platform: makes the structure view of a language's files (extension point com.intellij.lang.psiStructureViewFactory).
package com.intellij.lang;

import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.psi.PsiFile;

public interface PsiStructureViewFactory {
  StructureViewBuilder getStructureViewBuilder(PsiFile psiFile);
}
