package app.graph.edit;

import app.reflect.Edge;
import graph.base.Graph;

/**
 * A reusable Edit that enables undoing the insertion of edges in an Graph.
 * This realization uses the <code>reInsertEdge</code> method.
 */
class EdgeInsertEdit extends BaseEdit {

  /**
   * The edge is kept after removal so that redo can reinsert the same instance.
   */
  Edge edge;
  Graph graph;

  EdgeInsertEdit(Graph graph, Edge edge) {
    this.edge = edge;
    this.graph = graph;
  }

  /**
   * Undo removes the edge; redo reinserts the same object instead of creating a new one.
   */
  public void undo() {
    graph.removeEdge(edge);
  }

  public void redo() {
    graph.reInsertEdge(edge);
  }
}
