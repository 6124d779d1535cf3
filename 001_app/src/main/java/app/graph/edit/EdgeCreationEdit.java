package app.graph.edit;

import app.reflect.Edge;
import graph.base.Graph;

/**
 * A reusable Edit that enables undoing the creation of edges in an Graph.
 * This realization uses the <code>reInsertEdge</code> method.
 */
class EdgeCreationEdit extends BaseEdit {

  Edge edge;
  Graph graph;

  EdgeCreationEdit(Graph graph, Edge edge) {
    this.edge = edge;
    this.graph = graph;
  }

  public void undo() {
    graph.removeEdge(edge);
  }

  public void redo() {
    graph.reInsertEdge(edge);
  }
}
