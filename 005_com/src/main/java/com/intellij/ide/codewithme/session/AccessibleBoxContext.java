/*
 * Exposes an AccessibleBox to assistive technology as a panel. Its role, index and children are
 * read from the box's Swing hierarchy on every call, so changes to the box show up at once.
 */
package com.intellij.ide.codewithme.session;

import java.awt.Component;
import java.util.Locale;
import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;

/**
 * The accessibility view of a box: a panel whose children are the box's components.
 */
final class AccessibleBoxContext extends AccessibleContext {
  private final AccessibleBox box;

  AccessibleBoxContext(AccessibleBox box) {
    this.box = box;
  }

  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.PANEL;
  }

  @Override
  public AccessibleStateSet getAccessibleStateSet() {
    // A new empty set on every call, so the box reports no states, such as focused or showing.
    return new AccessibleStateSet();
  }

  @Override
  public int getAccessibleIndexInParent() {
    // The index is the box's position among its parent's components, compared by identity. It is
    // -1 when the box has no parent or is not among them.
    Component parent = box.getParent();
    if (parent == null) return -1;
    Component[] siblings = box.getParent().getComponents();
    for (int i = 0; i < siblings.length; i++) {
      if (siblings[i] == box) return i;
    }
    return -1;
  }

  @Override
  public int getAccessibleChildrenCount() {
    return box.getComponentCount();
  }

  @Override
  public Accessible getAccessibleChild(int i) {
    Component child = box.getComponent(i);
    // A child that is not Accessible is returned as null rather than skipped, so child indexes
    // stay aligned with the box's component indexes.
    return child instanceof Accessible accessible ? accessible : null;
  }

  @Override
  public Locale getLocale() {
    return box.getLocale();
  }
}
