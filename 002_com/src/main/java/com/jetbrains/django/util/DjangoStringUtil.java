/*
 * Reads the value and the value range of a string literal from either a Jinja2 template or Python
 * code, and inspects the text just before a caret offset; isAfterTagStart and findTagNamePrefix
 * both begin with the same backward scan over the identifier run that ends at the offset.
 */
package com.jetbrains.django.util;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.impl.PyPsiUtils;

import org.jetbrains.annotations.Nullable;

public final class DjangoStringUtil {
  @Nullable
  public static String getStringValue(@Nullable PsiElement string) {
    if (string instanceof Jinja2StringLiteral) {
      return ((Jinja2StringLiteral)string).getStringValue();
    }
    else {
      return PyPsiUtils.getStringValue(string);
    }
  }

  public static TextRange getTextRange(PsiElement string) {
    if (string instanceof Jinja2StringLiteral) {
      // For a Jinja2 literal the range drops the first and last character, e.g. text of length 5
      // gives 1..4, so one-character delimiters are assumed.
      return TextRange.create(1, string.getText().length() - 1);
    }
    else {
      return PyPsiUtils.getStringValueTextRange(string);
    }
  }

  public static boolean isAfterTagStart(String elementText, int offsetInElement) {
    return isAfter(elementText, offsetInElement, "{%");
  }

  private static boolean isAfter(String elementText, int offsetInElement, String token) {
    // Steps back over the identifier ending at the offset, then over whitespace, then needs the
    // token to end at start with at least one character after it; e.g. "{% if" at offset 5 stops
    // at 1 and matches "{%" at 0..2.
    int start = offsetInElement - 1;
    while (start >= 0 && StringUtil.isJavaIdentifier(elementText.substring(start, offsetInElement))) {
      start--;
    }

    while (start >= 0 && Character.isWhitespace(elementText.charAt(start))) {
      start--;
    }

    if (start > 0 && start + 1 < elementText.length()) {
      if (token.equals(elementText.substring(start - token.length() + 1, start + 1))) {
        return true;
      }
    }

    return false;
  }

  public static String findTagNamePrefix(String text, int offset) {
    // Returns the identifier run ending at offset, e.g. "{% blo" at offset 6 gives "blo"; the
    // result is empty when the character before offset cannot be part of an identifier.
    int start = offset - 1;
    while (start >= 0 && StringUtil.isJavaIdentifier(text.substring(start, offset))) {
      start--;
    }
    int fromIndex = start + 1;
    if (fromIndex <= offset) {
      return text.substring(fromIndex, offset);
    }
    return "";
  }
}
