package app.tree;

import app.reflect.Edge;
import app.reflect.Node;

/**
 * Callback receiving an edge, a flag and two nodes.
 **/
public interface NodeChangeHandler {
  /**
   * owner and node share a type, so swapping them still compiles.
   */
  void onNodeChanged(Edge what, boolean wasAdded, Node owner, Node node);
}
