/*
 * Runs the breadth-first layerer on a three-node cycle twice: first with no core nodes, then with
 * b marked through the CORE_NODES lookup. The second run reuses the graph the first run left, so
 * it sees the closing edge already turned to start at a.
 */
package app.layout.layering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import app.layout.LayoutGraph;
import app.layout.layering.layers.LayoutData;
import app.layout.layering.layers.Layers;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeMap;
import org.junit.jupiter.api.Test;

class BfsLayererTest {
   @Test
   void layersByDistanceFromTheRootsAndTurnsUpwardEdges() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      graph.createEdge(a, b);
      graph.createEdge(b, c);
      // back closes the cycle a to b to c to a, and the first run is expected to reverse it.
      Edge back = graph.createEdge(c, a);
      Layers layers = new Layers();
      LayoutData data = new LayoutData();
      // a cycle has no node without incoming edges: its first node is the root
      new BfsLayerer().layer(graph, layers, data);
      assertEquals(2, layers.size());
      assertEquals(java.util.List.of(a), layers.getLayer(0));
      assertEquals(java.util.List.of(back), data.getReversedEdges());
      assertSame(a, back.source());

      NodeMap core = new NodeMap();
      core.set(b, Boolean.TRUE);
      graph.addDataLookup(BfsLayerer.CORE_NODES, core);
      NodeMap layer = new NodeMap();
      EdgeList reversed = new EdgeList();
      // With b as core it becomes the root: b goes to layer 0 and a to layer 1, two layers in all,
      // and one edge ends up collected as reversed.
      assertEquals(2, new BfsLayerer().layerNodes(graph, layer, reversed));
      assertEquals(0, layer.getInt(b));
      assertEquals(1, layer.getInt(a));
      assertEquals(1, reversed.size());
   }
}
