package app.layout.layering;

import app.reflect.ItemCursor;
import app.reflect.ItemList;
import app.reflect.Node;

/**
 * A group of nodes whose locations are updated together.
 */
class EdgeGroup {
  ItemList edges;
  ItemList ports;
  ItemList nodes;
  int rank;
  int span;
  boolean visited;

  private final GroupPositioner outer;

  /**
   * Creates a new EdgeGroup that contains the specified node.
   */
  EdgeGroup(GroupPositioner positioner, Node node) {
    outer = positioner;
    edges = new ItemList();
    edges.append(node);
  }

  /**
   * Returns the average of the enclosing positioner's weights over the nodes of this group.
   */
  double average() {
    double averagePosition = 0;
    ItemCursor it = edges.cursor();
    while (it.ok()) {
      Node node = (Node) it.current();
      averagePosition += outer.weights[node.index()];
      it.next();
    }
    // An empty group divides zero by zero and returns NaN; the constructor always adds one node,
    // so this holds only if nodes are never removed.
    averagePosition /= edges.size();
    return averagePosition;
  }

  /**
   * Updates the location of every node in this group with the given horizontal value.
   */
  void distribute(double newpos) {
    ItemCursor it = edges.cursor();
    while (it.ok()) {
      Node node = (Node) it.current();
      // Places each node horizontally at newpos; the vertical coordinate is unchanged.
      outer.positions.setLocation(node, newpos, outer.positions.getLocation(node).y);
      it.next();
    }
  }
}
