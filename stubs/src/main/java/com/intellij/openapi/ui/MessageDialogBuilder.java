// Stand-in for the host platform: question dialogs; no dialog is drawn, the question goes to stderr and the answer is no.
package com.intellij.openapi.ui;

public abstract class MessageDialogBuilder {
  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yesText = "Yes";
    private String noText = "No";

    private YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String text) {
      yesText = text;
      return this;
    }

    public YesNo noText(String text) {
      noText = text;
      return this;
    }

    /** The check box is never ticked: no dialog is drawn. */
    public YesNo doNotAsk(DoNotAskOption option) {
      return this;
    }

    public boolean ask(com.intellij.openapi.project.Project project) {
      return guessWindowAndAsk();
    }

    public boolean guessWindowAndAsk() {
      System.err.println(title + ": " + message + " [" + yesText + "/" + noText + "] -> " + noText);
      return false;
    }
  }
}
