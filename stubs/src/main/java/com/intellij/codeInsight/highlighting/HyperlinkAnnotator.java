// Stand-in for the host platform: hyperlink annotations; the stand-in has no keymap, so no shortcut text.
package com.intellij.codeInsight.highlighting;

public final class HyperlinkAnnotator {
  public static String getGoToDeclarationShortcutsText() {
    return "";
  }
}
