package com.intellij.ide.dialog;

import java.text.MessageFormat;

/**
 * The texts of the consent dialog: a message by its key, formatted with its parameters.
 */
final class DialogBundle {
  private DialogBundle() {
  }

  static String message(short keyHigh, int keyMiddle, int keyLow, String key, Object[] params) {
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }

  static String actionText(short keyHigh, int keyMiddle, PluginListModel presenter, int keyLow) {
    // Always "OK" with no parameters, so the presenter never changes the text.
    return message(keyHigh, keyMiddle, keyLow, "OK", new Object[0]);
  }
}
