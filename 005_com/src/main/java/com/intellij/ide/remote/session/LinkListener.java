/*
 * A binding that can be dismissed by key and carries three shared LinkCounter constants.
 * LinkCounter keeps only static state, so all three see the same value.
 */
package com.intellij.ide.remote.session;

import java.util.List;

import com.intellij.ide.dialog.ActionKey;

public interface LinkListener extends Binding {
  void dismiss(long key);

  LinkCounter<List<ActionKey>>  listeners2      = new LinkCounter<List<ActionKey>>();
  LinkCounter<ActionKey>        currentLink     = new LinkCounter<ActionKey>();
  LinkCounter<Binding>          parentSource    = new LinkCounter<Binding>();
}
