/*
 * Undoes and redoes a change to an edge's endpoints by swapping the pair held by the graph with a
 * saved pair, so each call toggles between the two states.
 */
package app.graph.edit;

import app.reflect.Edge;
import graph.base.Graph;
import app.reflect.Node;

/**
 * An edit that enables undoing Edge endpoints modifications in a <code>Graph</code>
 */
class EdgeEndpointsEdit extends BaseEdit {

  Edge edge;
  Node oldSource;
  Node oldTarget;
  Graph graph;

  EdgeEndpointsEdit(Graph graph, Edge edge) {
    this.graph = graph;
    this.edge = edge;
    this.oldSource = edge.getSource();
    this.oldTarget = edge.getTarget();
  }

  public void undo() {
    // The current endpoints are read before setEndpoints replaces them, so they become the pair
    // the next call restores; redo therefore simply calls undo.
    Node src = edge.getSource();
    Node trg = edge.getTarget();
    graph.setEndpoints(edge, oldSource, oldTarget);
    oldSource = src;
    oldTarget = trg;
  }

  public void redo() {
   undo();
  }
}
