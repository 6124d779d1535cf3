// Stand-in for the host platform: a settings value that cannot be applied.
package com.intellij.openapi.options;

public class ConfigurationException extends Exception {
  public ConfigurationException(String message) {
    this(message, "Cannot Save Settings");
  }
  private final String myTitle;

  public ConfigurationException(String message, String title) {
    super(message);
    myTitle = title;
  }

  public String getTitle() {
    return myTitle;
  }

  public com.intellij.openapi.util.text.HtmlChunk getMessageHtml() {
    return com.intellij.openapi.util.text.HtmlChunk.text(getMessage() == null ? "" : getMessage());
  }
}
