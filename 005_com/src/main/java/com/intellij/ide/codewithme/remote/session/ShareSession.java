package com.intellij.ide.codewithme.remote.session;

/**
 * A shared session whose state can be refreshed.
 */
public interface ShareSession {
  void refreshState();
}
