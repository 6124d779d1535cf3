package com.intellij.ide.codewithme.session;

/**
 * The session a consent panel signs in to; the work is reached reflectively.
 */
public class SessionHandle extends ConnectionState {
  /**
   * Volatile so that a name set by signIn on one thread is seen by readers on another.
   */
  private volatile String userName;

  public void signIn(long key, String userName) {
    this.userName = userName;
  }

  public void restart(short keyHigh, int keyMiddle, int keyLow) {
    setAccepted(false);
  }

  public void close(short keyHigh, int keyMiddle, int keyLow) {
    setAccepted(false);
  }
}
