package com.intellij.ide.common;

import java.text.MessageFormat;

/**
 * The texts of the licensing actions: a message by its key, formatted with its parameters.
 */
public final class LocalizedMessages {
  private LocalizedMessages() {
  }

  public static String localize(short keyHigh, int keyMiddle, int keyLow, String key, Object[] params) {
    // A null key is returned as it is. Otherwise params must not be null. For example, "{0} days"
    // with [3] gives "3 days".
    return key == null || params.length == 0 ? key : MessageFormat.format(key, params);
  }
}
