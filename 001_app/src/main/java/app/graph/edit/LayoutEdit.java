package app.graph.edit;

import graph.base.Graph;

/**
 * An edit that reverts and reapplies the layout of a <code>Graph</code>.
 */
class LayoutEdit extends BaseEdit {

  private Graph graph;

  /**
   * Undo and redo both delegate to the graph's own layout restore and apply.
   */
  LayoutEdit(Graph graph) {
    this.graph = graph;
  }

  public void undo() {
    graph.restoreLayout();
  }

  public void redo() {
    graph.applyLayout();
  }
}
