package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * A participant of a shared session, shown in the join banner; a guest connects to it.
 */
public interface Participant {
  /**
   * Raw stage, so the type of the value it completes with is not checked.
   */
  CompletionStage connect();
}
