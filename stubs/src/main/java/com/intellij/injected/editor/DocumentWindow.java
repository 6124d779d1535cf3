// Stand-in for the host platform: the document of an injected fragment inside a host document.
package com.intellij.injected.editor;

public interface DocumentWindow {
  int injectedToHost(int injectedOffset);
}
