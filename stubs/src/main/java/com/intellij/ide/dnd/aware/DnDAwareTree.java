// Stand-in for the host platform: a tree that takes part in drag and drop.
package com.intellij.ide.dnd.aware;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

public class DnDAwareTree extends JTree {
  public DnDAwareTree(TreeModel treeModel) {
    super(treeModel);
  }
}
