package com.intellij.ide.codewithme.session;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/**
 * Usage statistics of the consent panel; nothing is recorded or sent.
 */
final class FusController {
  static final String GROUP = "consent.panel";
  static final String ITEM_CLICKED = "item.clicked";
  private static final FusController instance = new FusController();

  /**
   * Every call returns the same shared instance, whatever key is passed.
   */
  static FusController getInstance(long key) {
    return instance;
  }

  void logItemClicked(long key, String group, String event, String itemId, FusInputEvent input) {
  }
}
