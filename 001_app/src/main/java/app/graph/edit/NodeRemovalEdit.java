package app.graph.edit;

import graph.base.Graph;
import app.reflect.Node;

/**
 * A reusable Edit that enables undoing the removal of nodes in an Graph.
 * This realization uses the <code>reInsertNode</code> method.
 */
class NodeRemovalEdit extends BaseEdit {

  /**
   * The node is kept after removal so that undo can reinsert the same instance.
   */
  Node node;
  Graph graph;

  NodeRemovalEdit(Graph graph, Node node) {
    this.node = node;
    this.graph = graph;
  }

  /**
   * Undo reinserts the same node object; redo removes it again.
   */
  public void undo() {
    graph.reInsertNode(node);
  }

  public void redo() {
    graph.removeNode(node);
  }
}
