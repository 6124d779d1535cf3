/*
 * Declares start, stop and restart, each reporting its completion asynchronously through a
 * CompletionStage.
 */
package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

public interface LinkLifecycle extends Suspendable {
  CompletionStage<Void> start();

  CompletionStage<Void> stop();

  CompletionStage<Void> restart();
}
