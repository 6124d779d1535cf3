package com.intellij.ide.codewithme.remote.session;

import javax.swing.Icon;

/**
 * A link shown in a sharing banner: its text, icon and the label it carries.
 */
final class LinkItem {
  private final String text;
  private final Icon icon;
  private final String label;

  LinkItem(String text, Icon icon, short keyHigh, int keyMid, int keyLow, String label) {
    this.text = text;
    this.icon = icon;
    this.label = label;
  }
}
