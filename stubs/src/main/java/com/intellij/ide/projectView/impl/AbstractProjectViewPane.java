// Stand-in for the host platform: a pane of the project view (a tree of the project's nodes).
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.ide.dnd.aware.DnDAwareTree;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.actionSystem.UiDataProvider;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import java.util.ArrayList;
import java.util.List;

/**
 * In this stub, enableDnD registers nothing and uiDataSnapshot puts no data into the sink, unlike
 * the platform's pane, which registers its tree as a drag-and-drop source and target and offers
 * the selected elements' data.
 */
public abstract class AbstractProjectViewPane implements Disposable, UiDataProvider {
  protected final Project myProject;
  protected DnDAwareTree myTree;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getTitle();

  public abstract Icon getIcon();

  public abstract String getId();

  public abstract int getWeight();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public JTree getTree() {
    return myTree;
  }

  public boolean supportsManualOrder() { return true; }

  public boolean supportsAbbreviatePackageNames() { return true; }

  public boolean supportsCompactDirectories() { return true; }

  public boolean supportsFlattenModules() { return true; }

  public boolean supportsHideEmptyMiddlePackages() { return true; }

  public boolean supportsShowExcludedFiles() { return true; }

  public boolean supportsShowLibraryContents() { return true; }

  public boolean supportsShowModules() { return true; }

  public boolean supportsFoldersAlwaysOnTop() { return true; }

  public boolean supportsSortByType() { return true; }

  public boolean supportsSortByTime() { return true; }

  protected void enableDnD() {
  }

  @Override
  public void uiDataSnapshot(DataSink sink) {
  }

  /** The selected nodes of the given class (tree nodes wrapping them are unwrapped). */
  public final <T> List<T> getSelectedNodes(Class<T> nodeClass) {
    List<T> result = new ArrayList<>();
    TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
    if (paths == null) return result;
    for (TreePath path : paths) {
      Object node = path.getLastPathComponent();
      if (node instanceof DefaultMutableTreeNode) node = ((DefaultMutableTreeNode)node).getUserObject();
      if (nodeClass.isInstance(node)) result.add(nodeClass.cast(node));
    }
    return result;
  }

  @Override
  public void dispose() {
    myTree = null;
  }

  /** A pane that selects asynchronously and tells when it is done. */
  public interface ProjectViewPaneWithAsyncSelect {
    ActionCallback selectCB(Object element, VirtualFile file, boolean requestFocus);
  }
}
