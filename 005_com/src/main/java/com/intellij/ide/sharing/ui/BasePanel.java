package com.intellij.ide.sharing.ui;

import com.intellij.ide.dialog.ConnectionOptions;
import com.intellij.ide.remote.session.Presenter;

import javax.swing.JPanel;

/**
 * A step of the sharing wizard: the options it was opened with and its presenter.
 */
abstract class BasePanel<T extends Presenter> extends JPanel {
  protected final ConnectionOptions options;
  protected final Presenter presenter;

  /**
   * The presenter is held as Presenter, not T, so a subclass has to cast where it needs T. The key
   * is not kept.
   */
  BasePanel(ConnectionOptions options, Presenter presenter, long key) {
    this.options = options;
    this.presenter = presenter;
  }

  /**
   * Gets the key as one long.
   */
  abstract void onUpdate(long key);
}
