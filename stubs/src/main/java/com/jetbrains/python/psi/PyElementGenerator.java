// Stand-in for the host platform: creates Python elements from text (the stand-in makes string literals).
package com.jetbrains.python.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.impl.PyElementImpl;

public class PyElementGenerator {
  private PyElementGenerator() {
  }

  public static PyElementGenerator getInstance(Project project) {
    return new PyElementGenerator();
  }

  public PyStringLiteralExpression createStringLiteralFromString(String unescaped, boolean preferDoubleQuotes) {
    char quote = preferDoubleQuotes ? '"' : '\'';
    class Literal extends PyElementImpl implements PyStringLiteralExpression {
      Literal() {
        // Puts the text between quotes without escaping it; the platform escapes quotes and
        // backslashes inside the value.
        super(quote + unescaped + quote);
      }

      @Override
      public String getStringValue() {
        return unescaped;
      }

      @Override
      public TextRange getStringValueTextRange() {
        return TextRange.from(1, unescaped.length());
      }
    }
    return new Literal();
  }

  public PyStringLiteralExpression createStringLiteral(PyStringLiteralExpression oldElement, String unescaped) {
    return createStringLiteralFromString(unescaped, oldElement.getText().startsWith("\""));
  }

  public <T> T createFromText(LanguageLevel languageLevel, Class<T> aClass, String text) {
    if (aClass == com.intellij.psi.PsiWhiteSpace.class) {
      class WhiteSpace extends PyElementImpl implements com.intellij.psi.PsiWhiteSpace {
        WhiteSpace() {
          super(text);
        }
      }
      return aClass.cast(new WhiteSpace());
    }
    // The platform parses the text as Python; this stub builds only whitespace and throws for
    // anything else.
    throw new UnsupportedOperationException("the stand-in parses no Python text");
  }
}
