package com.intellij.ide.remote.session;

/**
 * The buttons a licensing dialog shows under a title.
 */
final class ActionGroupHolder {
  private final String title;
  private final boolean vertical;
  private final DialogAction[] actions;

  /**
   * The array is stored as given, not copied, so later writes to it by the caller show up here.
   */
  ActionGroupHolder(String title, boolean vertical, DialogAction[] actions) {
    this.title = title;
    this.vertical = vertical;
    this.actions = actions;
  }
}
