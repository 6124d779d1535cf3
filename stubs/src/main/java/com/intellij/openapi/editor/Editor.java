// Stand-in for the host platform: an open editor (the stand-in opens none).
package com.intellij.openapi.editor;

public interface Editor {
  Document getDocument();

  CaretModel getCaretModel();
}
