package app.algo;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import k.graph.EdgeCursor;
import k.graph.Graph;

/**
 * Breadth-first search over the edges of a graph in both directions.
 */
public final class Bfs {
   private Bfs() {
   }

   /**
    * Walks out from the core nodes; each reached node gets its distance from them in <code>layer</code>,
    * and the result holds the nodes of each distance.
    */
   public static NodeList[] getLayers(Graph graph, NodeList core, NodeMap layer) {
      java.util.List layers = new java.util.ArrayList();
      // Identity set, so each node joins at most one layer; a node listed twice in core is queued
      // once.
      java.util.Set reached = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap());
      NodeList current = new NodeList();
      for (Object node : core) {
         if (reached.add(node)) {
            current.add(node);
         }
      }
      // An empty core gives an empty array. Otherwise the loop ends once a layer reaches no new
      // node.
      while (!current.isEmpty()) {
         NodeList next = new NodeList();
         for (Object item : current) {
            Node node = (Node)item;
            // The distance is the number of layers already finished, so core nodes get 0 and their
            // neighbours get 1.
            layer.setInt(node, layers.size());
            for (EdgeCursor edges = node.getOutEdges(); edges.ok(); edges.next()) {
               visit(edges.edge().target(), reached, next);
            }
            for (EdgeCursor edges = node.getInEdges(); edges.ok(); edges.next()) {
               visit(edges.edge().source(), reached, next);
            }
         }
         layers.add(current);
         current = next;
      }
      return (NodeList[])layers.toArray(new NodeList[0]);
   }

   /**
    * A node is marked reached when it is queued, so two nodes of one layer that share a neighbour
    * add it only once.
    */
   private static void visit(Node node, java.util.Set reached, NodeList next) {
      if (reached.add(node)) {
         next.add(node);
      }
   }
}
