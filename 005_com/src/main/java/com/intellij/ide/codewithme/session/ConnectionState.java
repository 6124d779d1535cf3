package com.intellij.ide.codewithme.session;

/**
 * The state of a client session's connection: whether the host accepted it. The states are also kept in static constants read
 * reflectively.
 */
public class ConnectionState {
  private volatile boolean accepted;

  public boolean isAccepted(long key) {
    return accepted;
  }

  protected void setAccepted(boolean accepted) {
    this.accepted = accepted;
  }
}
