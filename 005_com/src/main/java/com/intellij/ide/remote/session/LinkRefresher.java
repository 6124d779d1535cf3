/*
 * A non-sealed Lifecycle subtype that adds a refresh operation taking a key.
 */
package com.intellij.ide.remote.session;

public non-sealed interface LinkRefresher extends Lifecycle {
  void refresh(long key);
}
