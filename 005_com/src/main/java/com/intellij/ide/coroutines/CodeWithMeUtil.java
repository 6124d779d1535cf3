package com.intellij.ide.coroutines;

import java.text.MessageFormat;

/**
 * The texts of the sharing UI: a message by its key, formatted with its parameters.
 */
public final class CodeWithMeUtil {
  private CodeWithMeUtil() {
  }

  public static String createUi(short keyHigh, int keyMiddle, int keyLow, String key, Object[] params) {
    // With parameters, the key is a MessageFormat pattern, in which a literal apostrophe must be
    // doubled.
    return params.length == 0 ? key : MessageFormat.format(key, params);
  }
}
