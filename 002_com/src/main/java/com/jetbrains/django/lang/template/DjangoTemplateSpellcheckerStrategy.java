/*
 * Chooses how the spellchecker splits elements in Django templates. Template string literals are
 * checked by their unquoted value, literals that are injected language fragments are skipped, and
 * identifier tokens are checked as plain text. All other elements fall back to the base strategy.
 */
package com.jetbrains.django.lang.template;

import com.intellij.jinja.template.parsing.DjangoTemplateTokenTypes;
import com.intellij.openapi.project.DumbAware;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.spellchecker.inspections.PlainTextSplitter;
import com.intellij.spellchecker.tokenizer.SpellcheckingStrategy;
import com.intellij.spellchecker.tokenizer.TokenConsumer;
import com.intellij.spellchecker.tokenizer.Tokenizer;
import com.intellij.template.lang.core.templateLanguages.psi.TemplateStringLiteral;
import com.jetbrains.python.psi.StringLiteralExpression;

import org.jetbrains.annotations.NotNull;

public class DjangoTemplateSpellcheckerStrategy extends SpellcheckingStrategy implements DumbAware {

  /**
   * Checks only the string's value, not its quotes, and offsets it by the start of the value range
   * so that reported typos land on the right characters inside the element.
   */
  private final Tokenizer<StringLiteralExpression> myStringLiteralTokenizer = new Tokenizer<StringLiteralExpression>() {
    @Override
    public void tokenize(@NotNull StringLiteralExpression element, @NotNull TokenConsumer consumer) {
      PlainTextSplitter textSplitter = PlainTextSplitter.getInstance();
      TextRange textRange = element.getStringValueTextRange();
      String stringValue = element.getStringValue();
      consumer.consumeToken(element, stringValue, false, textRange.getStartOffset(), TextRange.allOf(stringValue), textSplitter);
    }
  };

  @Override
  @NotNull
  public Tokenizer getTokenizer(PsiElement element) {
    if (element instanceof TemplateStringLiteral) {
      // An injected fragment gets the empty tokenizer, so no words from it are checked here.
      if (isInjectedLanguageFragment(element)) {
        return EMPTY_TOKENIZER;
      }
      return myStringLiteralTokenizer;
    }
    else if (element.getNode().getElementType() == DjangoTemplateTokenTypes.ID)
      return TEXT_TOKENIZER;
    return super.getTokenizer(element);
  }

}
