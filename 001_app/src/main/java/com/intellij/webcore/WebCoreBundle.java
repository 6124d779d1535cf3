/*
 * Looks up localized web core messages from the messages.WebCoreBundle resource through one shared
 * instance.
 */
package com.intellij.webcore;

import com.intellij.DynamicBundle;

/**
 * The messages of the web libraries' views.
 */
public final class WebCoreBundle extends DynamicBundle {
  private static final WebCoreBundle INSTANCE = new WebCoreBundle();

  /**
   * Private, so INSTANCE is the only one.
   */
  private WebCoreBundle() {
    super(WebCoreBundle.class, "messages.WebCoreBundle");
  }

  public static String message(String key, Object... params) {
    return INSTANCE.getMessage(key, params);
  }
}
