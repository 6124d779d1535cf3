/*
 * Covers the group layouter's routing stage and three helpers. The first test runs a full layout
 * and then asks the stage for layers and per-layer routes. It expects the target nodes set on the
 * stage to sit in one extra layer after the graph's own. The second test checks three things: a
 * cached mapping shadows a registered provider without replacing it, span values come from a layer
 * map, and an edge state can move an edge onto another edge's end and then put it back.
 */
package app.layout.layering;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import app.layout.LayoutGraph;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.LayerBounds;
import app.reflect.Node;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import org.junit.jupiter.api.Test;

class GroupLayeringTest {
   @Test
   void theLayersOfTheGraphAreFollowedByALayerOfTargets() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Node d = graph.createNode();
      graph.createEdge(a, b);
      graph.createEdge(b, c);
      GroupLayouter layouter = new GroupLayouter();
      RoutingStage stage = layouter.getStage();
      NodeList targets = new NodeList();
      // d has no edges, so its layer 3 below comes from being a target, not from any edge.
      targets.cellFor(d);
      stage.setTargetWires(targets);

      layouter.runLayout(graph);
      NodeMap layers = new NodeMap();
      int count = stage.assignLayers(graph, layers, new LayerBounds());
      assertEquals(4, count);
      assertEquals(List.of(0, 1, 2, 3), List.of(layers.getInt(a), layers.getInt(b), layers.getInt(c), layers.getInt(d)));
      // runLayout is expected to leave the node and edge counts as they were.
      assertEquals(4, graph.nodeCount());
      assertEquals(2, graph.edgeCount());
      // routes is indexed by the layer numbers from assignLayers: a alone in 0, d alone in 3.
      NodeList[] routes = stage.createRoutes(graph, layers, count);
      assertEquals(List.of(a), routes[0]);
      assertEquals(List.of(d), routes[3]);
   }

   @Test
   void temporaryMapsAndRerouteStatesPutTheGraphBack() {
      LayoutGraph graph = new LayoutGraph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Edge ab = graph.createEdge(a, b);
      Edge bc = graph.createEdge(b, c);
      NodeMap original = new NodeMap();
      original.setInt(a, 5);
      graph.addDataProvider("key", original);
      CachedMapping mapping = new CachedMapping(graph, "key", true, false);
      mapping.setInt(b, 7);
      // For nodes it has not written, the mapping reads through to the provider under key. So a
      // gives the provider's 5, while b gives the 7 written to the mapping.
      assertEquals(List.of(5, 7), List.of(mapping.getInt(a), mapping.getInt(b)));
      mapping.apply();
      // After apply, the provider registered under key is still the original object.
      assertSame(original, graph.getDataProvider("key"));
      // With no provider under the key at all, reads give 0.
      assertEquals(0, new CachedMapping(graph, "none", true, false).getInt(a));

      NodeMap layer = new NodeMap();
      layer.setInt(c, 2);
      DataProvider spans = new SpanCalculator(layer).atLeastSpan(new NodeMap(), false);
      // Only c has a layer entry, 2. b, with no entry, is expected to get 2.0, and c itself 0.0.
      assertEquals(2.0, spans.getDouble(b));
      assertEquals(0.0, spans.getDouble(c));

      EdgeState state = new EdgeState(ab, null, null);
      graph.setPath(ab, List.of(new app.geom.Connector(1, 1)));
      // reroute points ab at bc's target c until commit.
      state.reroute(graph, bc);
      assertSame(c, ab.target());
      List route = List.of(new app.geom.Connector(5, 5));
      graph.setPath(bc, route);
      // commit restores ab's target b and hands ab the very list set as bc's path, replacing the
      // path ab had before the reroute. It also clears the pending route.
      state.commit(graph);
      assertSame(b, ab.target());
      assertEquals(graph.getPath(ab), graph.getPath(bc));
      assertSame(route, graph.getPath(ab));
      assertNull(state.getPendingRoute());
   }
}
