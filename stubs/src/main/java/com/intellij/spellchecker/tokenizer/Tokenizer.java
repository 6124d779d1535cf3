// Stand-in for the host platform: finds the text of an element to spell-check.
package com.intellij.spellchecker.tokenizer;

import com.intellij.psi.PsiElement;

public abstract class Tokenizer<T extends PsiElement> {
  public abstract void tokenize(T element, TokenConsumer consumer);
}
