// Stand-in for the host platform: HTML style sheets.
package com.intellij.util.ui;

import javax.swing.text.html.StyleSheet;

public final class StyleSheetUtil {
  private StyleSheetUtil() {
  }

  /**
   * An empty sheet, unlike the platform's, which holds its default rules.
   */
  public static StyleSheet getDefaultStyleSheet() {
    return new StyleSheet();
  }

  public static StyleSheet loadStyleSheet(String css) {
    StyleSheet sheet = new StyleSheet();
    sheet.addRule(css);
    return sheet;
  }
}
