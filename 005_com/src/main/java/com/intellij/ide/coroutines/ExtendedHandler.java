package com.intellij.ide.coroutines;

import com.intellij.ide.licensing.ErrorWrapper;
import com.intellij.net.session.RecordAccess;

/**
 * A licence service that holds a floating ticket: refreshes, releases and stores it.
 */
public interface ExtendedHandler {
  void refreshTicket(long key);

  void releaseTicket(long key);

  /**
   * Throws ErrorWrapper when the licence cannot be stored.
   */
  void dispatch(short keyHigh, RecordAccess access, int keyMid, int keyLow) throws ErrorWrapper;
}
