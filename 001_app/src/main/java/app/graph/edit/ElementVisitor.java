/*
 * Declares the callbacks a traversal uses: checks that accept or skip levels and edges, notices
 * about them, and collecting nodes.
 */
package app.graph.edit;

import app.reflect.Edge;
import app.reflect.Node;

interface ElementVisitor
{
  void onLevelChange(int i);

  boolean acceptLevel(int i);

  void onEdgeRemoved(Node source, Edge edge, Node target, int index);

  boolean acceptEdge(Node source, Edge edge, Node target, int index);

  void collect(Node node);
}
