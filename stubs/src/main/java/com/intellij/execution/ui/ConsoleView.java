// Stand-in for the host platform: the console of a run; the stand-in keeps the text it is given.
package com.intellij.execution.ui;

public class ConsoleView {
  private final StringBuilder myText = new StringBuilder();

  public void print(String text, ConsoleViewContentType contentType) {
    myText.append(text);
  }

  public String getText() {
    return myText.toString();
  }
}
