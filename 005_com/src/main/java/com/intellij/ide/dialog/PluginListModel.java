package com.intellij.ide.dialog;

/**
 * What a consent dialog presents; told when the dialog closes.
 */
public interface PluginListModel {
  /**
   * Declined is true when the user did not accept the dialog.
   */
  void onDialogClosed(boolean declined, long key);
}
