package com.intellij.ide.J.a.k;

import com.intellij.ide.J.G;
import com.intellij.ide.J.a.r;
import com.intellij.ui.components.JBList;

import javax.swing.DefaultListModel;

/**
 * The list of licences in the licence dialog.
 */
final class p extends JBList<G> {
  private final r host;

  p(DefaultListModel<G> model, r host, long key) {
    super(model);
    this.host = host;
  }
}
