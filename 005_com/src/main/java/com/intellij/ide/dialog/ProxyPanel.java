/*
 * A panel that adds one new ActionItem child on each buildPanel call and remembers the latest one
 * as the component to focus. Disposing it removes every child at once.
 */
package com.intellij.ide.dialog;

import com.intellij.ide.coroutines.ChangeEvent;
import com.intellij.openapi.Disposable;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The content of a consent dialog: one panel per change source, built on request.
 */
final class ProxyPanel extends JPanel implements Disposable {
  private final PluginListModel presenter;
  private final DialogController controller;
  /**
   * Null until the first buildPanel call, so getPreferredFocusedComponent returns null before
   * then.
   */
  private ActionItem lastPanel;

  ProxyPanel(PluginListModel presenter, long key, DialogController controller) {
    this.presenter = presenter;
    this.controller = controller;
  }

  ActionItem buildPanel(ChangeEvent event, long key) {
    ActionItem panel = new ActionItem();
    add(panel);
    lastPanel = panel;
    return panel;
  }

  JComponent getPreferredFocusedComponent(long key) {
    return lastPanel;
  }

  @Override
  public void dispose() {
    // Only the children are detached; lastPanel still refers to the last one built.
    removeAll();
  }
}
