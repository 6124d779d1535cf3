package com.intellij.ide.codewithme.session;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a consent request's future when the session reports back.
 */
final class ResultCallback implements SessionListener {
  private final CompletableFuture future;

  /**
   * The future is raw, so the value it completes with is not type-checked.
   */
  ResultCallback(CompletableFuture future, long key) {
    this.future = future;
  }
}
