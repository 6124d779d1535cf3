/*
 * A DialogWrapper whose centre panel is a single label showing the given text beside the icon. The
 * owner frame, button labels and default button index are kept in fields, and the title is set at
 * construction.
 */
package com.intellij.ide.dialog;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.Frame;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A licensing error dialog: its text with an icon, and its buttons; shown reflectively.
 */
final class ErrorDialog extends DialogWrapper {
  private final Frame owner;
  private final String text;
  private final String[] buttons;
  private final int defaultButton;
  private final Icon icon;

  ErrorDialog(short keyHigh, Frame owner, String title, int keyMiddle, String text, String[] buttons, int defaultButton, int keyLow, Icon icon) {
    // The false argument is DialogWrapper's canBeParent flag.
    super(false);
    this.owner = owner;
    this.text = text;
    this.buttons = buttons;
    this.defaultButton = defaultButton;
    this.icon = icon;
    setTitle(title);
  }

  @Override
  protected JComponent createCenterPanel() {
    // LEADING puts the text and icon at the start edge for the label's component orientation.
    return new JLabel(text, icon, JLabel.LEADING);
  }
}
