// Stand-in for the host platform: text of another language inside a file.
package com.intellij.psi.templateLanguages;

import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.IElementType;

public class OuterLanguageElementImpl extends LeafPsiElement implements OuterLanguageElement {
  public OuterLanguageElementImpl(IElementType type, CharSequence text) {
    super(type, text);
  }
}
