// Stand-in for the host platform: the caret of an editor.
package com.intellij.openapi.editor;

public interface CaretModel {
  int getOffset();
}
