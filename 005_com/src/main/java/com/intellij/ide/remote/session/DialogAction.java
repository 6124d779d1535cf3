package com.intellij.ide.remote.session;

import java.util.function.Consumer;

/**
 * A button of a licensing dialog: its text and what it does.
 */
final class DialogAction {
  private final String text;
  private final Consumer<Object> action;

  /**
   * The consumer is stored as given; nothing checks it for null.
   */
  DialogAction(String text, Consumer<Object> action) {
    this.text = text;
    this.action = action;
  }
}
