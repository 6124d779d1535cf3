/*
 * Records, per settings object, whether the user accepted or declined a consent dialog, in one
 * static concurrent map shared by every caller. Accepting stores true and declining stores false
 * under the same settings key, so for one settings object the latest call wins.
 */
package com.intellij.ide.dialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps what the user decided in a consent dialog, per settings store.
 */
final class DialogSupport {
  static final Object DEFAULT_SETTINGS = new Object();
  private static final Map<Object, Boolean> decisions = new ConcurrentHashMap<>();

  private DialogSupport() {
  }

  static void saveAccepted(PluginListModel presenter, long key, Object settings, Object details) {
    decisions.put(settings, true);
  }

  static void saveDeclined(long key, PluginListModel presenter, Object settings) {
    decisions.put(settings, false);
  }

  static void apply(short keyHigh, int keyMiddle, int keyLow, PluginListModel presenter) {
  }

  static void beforeShow(PluginListModel presenter, long key) {
  }
}
