// Stand-in for the host platform: chooses the tokenizer of each element of a language (extension point com.intellij.spellchecker.support).
package com.intellij.spellchecker.tokenizer;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.spellchecker.inspections.PlainTextSplitter;

public class SpellcheckingStrategy {
  public static final Tokenizer<PsiElement> EMPTY_TOKENIZER = new Tokenizer<>() {
    @Override
    public void tokenize(PsiElement element, TokenConsumer consumer) {
    }
  };

  public static final Tokenizer<PsiElement> TEXT_TOKENIZER = new Tokenizer<>() {
    @Override
    public void tokenize(PsiElement element, TokenConsumer consumer) {
      consumer.consumeToken(element, element.getText(), false, 0, TextRange.allOf(element.getText()), PlainTextSplitter.getInstance());
    }
  };

  /** Whether the element is a fragment of another language injected into the file. */
  protected static boolean isInjectedLanguageFragment(PsiElement element) {
    return false;
  }

  /**
   * Every element gets the empty tokenizer here; the platform's default tokenizes comments and
   * plain text.
   */
  public Tokenizer getTokenizer(PsiElement element) {
    return EMPTY_TOKENIZER;
  }
}
