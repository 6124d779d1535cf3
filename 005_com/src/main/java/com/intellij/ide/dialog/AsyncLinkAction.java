package com.intellij.ide.dialog;

import com.intellij.ide.remote.session.ConsentProperty;
import com.intellij.ui.components.ActionLink;

/**
 * A link that gives or takes back a consent; what it does is reached reflectively.
 */
public class AsyncLinkAction extends ActionLink {
  private final ConsentProperty property;

  public AsyncLinkAction(long key, ConsentProperty property) {
    // The link starts with no text and does nothing when clicked.
    super("", e -> {});
    this.property = property;
  }
}
