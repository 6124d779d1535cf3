// Stand-in for the host platform: the element type of a file whose syntax tree has stubs.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IStubFileElementType extends IFileElementType {
  public IStubFileElementType(String debugName, Language language) {
    super(debugName, language);
  }
}
