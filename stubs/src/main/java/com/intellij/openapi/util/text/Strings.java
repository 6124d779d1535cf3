// Stand-in for the host platform: string helpers.
package com.intellij.openapi.util.text;

public final class Strings {
  private Strings() {
  }

  public static String escapeXmlEntities(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }
}
