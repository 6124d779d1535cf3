package app.algo;

import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import k.graph.Graph;

/**
 * The groups of a graph's nodes, numbered from 0.
 */
public final class Grouping {
   private Grouping() {
   }

   /** How many groups the nodes' group numbers name: the largest number plus one. */
   public static int countGroups(Graph graph, NodeMap groupIds) {
      int count = 0;
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         // Ids 0, 3 and 1 give 4, so unused numbers still count. An empty graph gives 0.
         count = Math.max(count, groupIds.getInt(nodes.node()) + 1);
      }
      return count;
   }
}
