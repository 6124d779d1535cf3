// Stand-in for the host platform: adds nodes to the structure view of elements of a class.
package com.intellij.ide.structureView;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiElement;

public interface StructureViewExtension {
  Object getCurrentEditorElement(Editor editor, PsiElement parent);
}
