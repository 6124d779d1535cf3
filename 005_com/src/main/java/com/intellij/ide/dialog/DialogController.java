/*
 * Lets code drive a dialog: hide it, enable or disable a button, show a nullable message text, and
 * get its default button; all three methods that change the dialog take an initTimeMillis value.
 */
package com.intellij.ide.dialog;

import com.intellij.openapi.util.NlsContexts;

import javax.swing.JButton;

import org.jetbrains.annotations.Nullable;

interface DialogController {
  void hideDialog(long initTimeMillis);
  void setButtonEnabled(long initTimeMillis, boolean enabled);
  void showMessage(@NlsContexts.DialogMessage @Nullable long initTimeMillis, @NlsContexts.DialogMessage @Nullable String text);
  JButton getDefaultButton();
}
