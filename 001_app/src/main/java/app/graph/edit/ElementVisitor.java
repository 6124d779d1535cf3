package app.graph.edit;

import app.reflect.Edge;
import app.reflect.Node;

interface ElementVisitor
{
  void onStep(int i);

  boolean isBlocked(int i);

  /**
   * A segment is passed as its source node, connecting edge, target node and index.
   */
  void onSegment(Node source, Edge edge, Node target, int index);

  boolean canLink(Node source, Edge edge, Node target, int index);

  void onNode(Node node);
}
