// Stand-in for the host platform: a live template, text segments and variables; the stand-in keeps the text it expands to.
package com.intellij.codeInsight.template;

public class Template {
  private final StringBuilder myText = new StringBuilder();

  public void addTextSegment(String text) {
    myText.append(text);
  }

  /** The stand-in does not stop at variables: a variable expands to its default value when that is a string literal, its escapes undone. */
  public void addVariable(String name, String expression, String defaultValueExpression, boolean isAlwaysStopAt) {
    if (defaultValueExpression.length() >= 2 && defaultValueExpression.startsWith("\"") && defaultValueExpression.endsWith("\"")) {
      myText.append(defaultValueExpression.substring(1, defaultValueExpression.length() - 1).replaceAll("\\\\(.)", "$1"));
    }
  }

  /**
   * Ignored here; the platform ends with the caret there.
   */
  public void addEndVariable() {
  }

  public String getTemplateText() {
    return myText.toString();
  }
}
