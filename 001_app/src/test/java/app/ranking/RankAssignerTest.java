/*
 * Checks that rank assignment pulls a node's rank down until each edge of the chain a to b to c
 * spans the length given for it.
 */
package app.ranking;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.reflect.Node;
import k.graph.Graph;
import org.junit.jupiter.api.Test;

class RankAssignerTest {
   @Test
   void ranksAreTightenedAlongTheEdges() {
      Graph graph = new Graph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      graph.createEdge(a, b);
      graph.createEdge(b, c);
      int[] ranks = {3, 1, 0};
      // a starts 2 above b, and the edge length 1 brings it down to 2. The call returns 3, the
      // number of ranks 0 to 2.
      assertEquals(3, new RankAssigner().assignRanks(graph, ranks, new int[] {1, 1}));
      assertArrayEquals(new int[] {2, 1, 0}, ranks);
   }
}
