package com.intellij.ide.dialog;

import com.intellij.ide.codewithme.session.CardKind;
import com.intellij.ide.codewithme.session.ConnectionHolder;
import com.intellij.ide.coroutines.ChangeEvent;

/**
 * What a licensing dialog or consent panel is shown for.
 */
public enum ActionContext {
  DEFAULT, NO_CONSENT;

  /** The card a consent panel opens on: the one its connection is on, or the sign-in card when no consent is asked. */
  public String getItemToShow(long key, ConnectionHolder status) {
    // The status is never read for NO_CONSENT, so it may be null then. For DEFAULT it must not be
    // null.
    return (this == NO_CONSENT ? CardKind.Signin : status.getCard()).name();
  }

  /** The title a consent panel shows for this context. */
  public String getTitle(String title, long key) {
    return title;
  }

  public String resolveTitle(ChangeEvent event) {
    // Returns the constant's name whatever the event is, for example "NO_CONSENT".
    return name();
  }
}
