// Stand-in for the host platform: a structure view model that follows the caret of an editor.
package com.intellij.ide.structureView;

import com.intellij.ide.util.treeView.smartTree.Sorter;
import com.intellij.openapi.editor.Editor;
import com.intellij.psi.PsiFile;

public abstract class TextEditorBasedStructureViewModel implements StructureViewModel {
  private final Editor myEditor;
  private final PsiFile myFile;

  protected TextEditorBasedStructureViewModel(Editor editor, PsiFile file) {
    myEditor = editor;
    myFile = file;
  }

  protected Editor getEditor() {
    return myEditor;
  }

  protected PsiFile getPsiFile() {
    return myFile;
  }

  protected abstract Class[] getSuitableClasses();

  public boolean shouldEnterElement(Object element) {
    return false;
  }

  /** The innermost element of a suitable class at the caret. */
  public Object getCurrentEditorElement() {
    if (myEditor == null) return null;
    com.intellij.psi.PsiElement element = myFile.getViewProvider().findElementAt(myEditor.getCaretModel().getOffset(), myFile.getViewProvider().getBaseLanguage());
    for (com.intellij.psi.PsiElement e = element; e != null; e = e.getParent()) {
      for (Class c : getSuitableClasses()) if (c.isInstance(e)) return e;
    }
    return null;
  }

  public Sorter[] getSorters() {
    return new Sorter[0];
  }
}
