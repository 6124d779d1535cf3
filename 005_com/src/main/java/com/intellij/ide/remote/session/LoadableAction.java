package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * An action that runs in the background, with a name and a name shown while it runs.
 */
interface LoadableAction {
  /**
   * The action counts as running until the stage completes; getLoadingName gives the name for that
   * time.
   */
  CompletionStage<Void> load();

  String getName(long key);

  String getLoadingName(long key);
}
