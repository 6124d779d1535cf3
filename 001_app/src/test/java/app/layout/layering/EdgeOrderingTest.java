/*
 * Checks four edge orderings over the edges a to b, a to c and b to c. Each sort starts from the
 * order the previous one left in the shared list, so the expected orders depend on this sequence.
 */
package app.layout.layering;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeMap;
import org.junit.jupiter.api.Test;

class EdgeOrderingTest {
   @Test
   void edgesAreOrderedByLevelsPositionsPortsAndFarEnds() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Edge ab = graph.createEdge(a, b);
      Edge ac = graph.createEdge(a, c);
      Edge bc = graph.createEdge(b, c);

      List edges = new ArrayList(List.of(bc, ab, ac));
      // The five arrays are given per index, and the mixed input order bc, ab, ac comes out as ab,
      // ac, bc.
      new EdgeSorter(new int[] {0, 1, 2}, new int[3], new int[3], new int[] {3, 1, 2}, new int[3]).sort(edges);
      assertEquals(List.of(ab, ac, bc), edges);

      // Edges into c come before the one into b, and the two into c keep the order they already
      // had.
      new PositionSorter().sortByTarget(edges, new int[] {2, 1, 0});
      assertEquals(List.of(ac, bc, ab), edges);

      NodeMap constraints = new NodeMap();
      constraints.set(ab, new PortConstraint(1, true));
      // The constraint map is keyed by an edge here. ab, the only edge with a constraint, moves to
      // the front, and the other two fall back to the index comparator.
      edges.sort(new PortSideAssigner(constraints).strongFirst(java.util.Comparator.comparingInt(edge -> ((Edge)edge).index()), null));
      assertEquals(List.of(ab, ac, bc), edges);

      // around a: the far end with the larger value comes first
      NodeMap values = new NodeMap();
      values.setInt(b, 1);
      values.setInt(c, 2);
      List atA = new ArrayList(List.of(ab, ac));
      new PortSideSorter(graph, values, new NodeMap(), new NodeMap()).sortAt(a, 0, atA);
      assertEquals(List.of(ac, ab), atA);
   }
}
