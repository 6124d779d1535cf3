package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * Checks the subscription and keeps the flags the subscription form sets.
 */
public interface SubscriptionHandler {
  CompletionStage<Void> requestSubscriptionCheck();

  /**
   * The key comes in three parts here, while hasFlag and isFlagSet take it as one long.
   */
  void putFlag(String name, short keyHigh, int keyMiddle, int keyLow, boolean value);

  /**
   * Looks the flag up by name, whereas isFlagSet is given no name.
   */
  boolean hasFlag(long key, String name);

  boolean isFlagSet(long key);
}
