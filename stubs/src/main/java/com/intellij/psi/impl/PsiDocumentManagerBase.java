// Stand-in for the host platform: document helpers of the PSI; the stand-in injects nothing, so every document is top level.
package com.intellij.psi.impl;

import com.intellij.openapi.editor.Document;

public abstract class PsiDocumentManagerBase {
  public static Document getTopLevelDocument(Document document) {
    return document;
  }
}
