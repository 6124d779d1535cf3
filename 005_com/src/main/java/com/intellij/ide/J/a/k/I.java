package com.intellij.ide.J.a.k;

import com.intellij.ide.J.a.V;
import com.intellij.ui.components.JBPanel;

/**
 * A licence dialog panel over the dialog's model, driven by its controller.
 */
abstract class I<T> extends JBPanel<I<T>> {
  protected final V model;
  protected final T controller;

  I(V model, T controller, long key) {
    this.model = model;
    this.controller = controller;
  }

  abstract void v(long key);
}
