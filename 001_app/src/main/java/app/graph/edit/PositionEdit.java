/*
 * Swaps between two realizers of one node: undo installs start and redo installs end in the node's
 * GraphModel. With moveChildren set, the realizer being installed first takes the peer of the one
 * it replaces.
 */
package app.graph.edit;

import app.reflect.Node;

/**
 * An edit that enables undoing the replacement of node realizers in a <code>GraphModel</code>
 */
class PositionEdit extends BaseEdit {

  Realizer start;
  Realizer end;

  private boolean moveChildren;

  PositionEdit(Realizer s, Realizer e, boolean moveChildren) {
    this.moveChildren = moveChildren;
    this.start = s;
    this.end = e;
  }

  public void undo() {
    // The node and graph are taken from the realizer being replaced, so it must still belong to a
    // node in a GraphModel.
    Node n = end.getNode();
    GraphModel graph = (GraphModel) n.getGraph();
    if(moveChildren) start.setPeer(end.getPeer());
    graph.setRealizer(n, start);
  }

  public void redo() {
    Node n = start.getNode();
    GraphModel graph = (GraphModel) n.getGraph();
    if(moveChildren) end.setPeer(start.getPeer());
    graph.setRealizer(n, end);
  }
}
