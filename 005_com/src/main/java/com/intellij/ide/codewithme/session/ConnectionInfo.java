/*
 * Declares a client session as consent code uses it: a future for a request, consent items and
 * updates pushed to it, its environment and channel, and paired register and unregister calls for
 * session and channel listeners.
 */
package com.intellij.ide.codewithme.session;

import com.intellij.ide.dialog.ClientChannel;
import com.jetbrains.crypto.ConsentItem;

import java.util.concurrent.CompletableFuture;

/**
 * A client session as the consent and subscription code sees it.
 */
public interface ConnectionInfo {
  CompletableFuture requestFuture(short keyHigh, int keyMid, int keyLow);

  void attach(ConsentItem item, long key);

  void scheduleUpdate(boolean enabled, short keyHigh, int keyMid, String message, int keyLow);

  void notifyListeners(long key);

  Environment getEnvironment(long key);

  ClientChannel getChannel(long key);

  void registerListener(SessionListener listener, long key);

  void unregisterListener(long key, SessionListener listener);

  void registerChannelListener(long key, ChannelListener listener);

  void unregisterChannelListener(ChannelListener listener, long key);
}
