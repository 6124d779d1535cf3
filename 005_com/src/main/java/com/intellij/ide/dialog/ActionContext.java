package com.intellij.ide.dialog;

import com.intellij.ide.coroutines.ChangeEvent;

/**
 * What a licensing dialog or consent panel is shown for.
 */
public enum ActionContext {
  DEFAULT, NO_CONSENT;

  public String resolveTitle(ChangeEvent event) {
    return name();
  }
}
