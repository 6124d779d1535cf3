// Stand-in for the host platform: an element type whose elements are also kept in stubs; it makes the element from its stub.
package com.intellij.psi.stubs;

import com.intellij.lang.Language;
import com.intellij.psi.tree.IElementType;

public abstract class IStubElementType<StubT, PsiT> extends IElementType {
  public IStubElementType(String debugName, Language language) {
    super(debugName, language);
  }

  public abstract PsiT createPsi(StubT stub);
}
