// Stand-in for the host platform: an editor's selection.
package com.intellij.openapi.editor;

public interface SelectionModel {
  void setSelection(int startOffset, int endOffset);
}
