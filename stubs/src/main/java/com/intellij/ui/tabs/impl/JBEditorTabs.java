// Stand-in for the host platform: a tabs component; it keeps its tabs and selection, tells its listeners, and draws nothing.
package com.intellij.ui.tabs.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.ActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.ui.tabs.JBTabsPosition;
import com.intellij.ui.tabs.JBTabsPresentation;
import com.intellij.ui.tabs.TabInfo;
import com.intellij.ui.tabs.TabsListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;

/**
 * Unlike the platform's tabs, nothing is drawn: presentation settings, setPopupGroup and the
 * constructor arguments are ignored, and createTabPainterAdapter gives null; only the tab list and
 * selection are kept, with selection changes and removals passed to listeners.
 */
public class JBEditorTabs extends JComponent {
  private final List<TabInfo> myTabs = new ArrayList<>();
  private final List<TabsListener> myListeners = new CopyOnWriteArrayList<>();
  private TabInfo mySelected;

  public JBEditorTabs(Project project, Disposable parentDisposable) {
  }

  public TabPainterAdapter createTabPainterAdapter() {
    return null;
  }

  public TabLabel createTabLabel(TabInfo info) {
    return new TabLabel(this, info);
  }

  public JBTabsPresentation getPresentation() {
    return new JBTabsPresentation() {
      @Override
      public JBTabsPresentation setTabsPosition(JBTabsPosition position) {
        return this;
      }

      @Override
      public JBTabsPresentation setTabDraggingEnabled(boolean enabled) {
        return this;
      }

      @Override
      public JBTabsPresentation setEmptyText(String text) {
        return this;
      }
    };
  }

  public JComponent getComponent() {
    return this;
  }

  public void setPopupGroup(ActionGroup popupGroup, String place, boolean addNavigationGroup) {
  }

  public void addListener(TabsListener listener) {
    myListeners.add(listener);
  }

  public synchronized List<TabInfo> getTabs() {
    return new ArrayList<>(myTabs);
  }

  public synchronized int getTabCount() {
    return myTabs.size();
  }

  public synchronized TabInfo getTabAt(int index) {
    return myTabs.get(index);
  }

  public synchronized int getIndexOf(TabInfo info) {
    return myTabs.indexOf(info);
  }

  public synchronized TabInfo getSelectedInfo() {
    return mySelected;
  }

  public TabInfo addTab(TabInfo info) {
    return addTab(info, getTabCount());
  }

  public synchronized TabInfo addTab(TabInfo info, int index) {
    myTabs.add(index < 0 || index > myTabs.size() ? myTabs.size() : index, info);
    return info;
  }

  public void select(TabInfo info, boolean requestFocus) {
    TabInfo old;
    synchronized (this) {
      old = mySelected;
      if (old == info) return;
      mySelected = info;
      info.setPreviousSelection(old);
    }
    myListeners.forEach(l -> l.selectionChanged(old, info));
  }

  /** Removes the tab; a removed selected tab hands the selection to its previous selection or the first tab left. */
  public void removeTab(TabInfo info) {
    TabInfo newSelection = null;
    synchronized (this) {
      if (info == null || !myTabs.remove(info)) return;
      if (mySelected == info) {
        mySelected = null;
        TabInfo previous = info.getPreviousSelection();
        newSelection = previous != null && myTabs.contains(previous) ? previous : myTabs.isEmpty() ? null : myTabs.get(0);
      }
    }
    myListeners.forEach(l -> l.tabRemoved(info));
    if (newSelection != null) select(newSelection, false);
  }
}
