// Stand-in for the host platform: sorts the nodes of a structure view.
package com.intellij.ide.util.treeView.smartTree;

public interface Sorter {
  Sorter ALPHA_SORTER = new Sorter() {
  };
}
