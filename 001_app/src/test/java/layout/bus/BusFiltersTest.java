/*
 * Checks the bus layout's edge and node filters and its two edge weights on a graph of three nodes
 * and three edges. Each filter is a k.p.l queried through getBool, and the test helper maps
 * several graph objects to those answers, so one assertion covers them all.
 */
package layout.bus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.List;

import app.reflect.Edge;
import app.reflect.Node;
import k.k.G0;
import k.k.vP;
import org.junit.jupiter.api.Test;

class BusFiltersTest {
   /**
    * Answers come back in argument order, e.g. test(f, ab, ba) gives the answer for ab and then
    * the one for ba.
    */
   private static List<Boolean> test(k.p.l filter, Object... objects) {
      return java.util.Arrays.stream(objects).map(filter::getBool).toList();
   }

   @Test
   void filtersAndWeightsPickTheEdgesToRoute() {
      G0 graph = new G0();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Edge ab = graph.createEdge(a, b);
      Edge ba = graph.createEdge(b, a);
      Edge ac = graph.createEdge(a, c);
      graph.setSelected(ab, true);
      graph.setSelected(b, true);
      SelectionModule selection = new SelectionModule();
      // Among the edges only ab is selected, and among the nodes only b.
      assertEquals(List.of(true, false), test(selection.selectedEdges(graph), ab, ba));
      assertEquals(List.of(false, true), test(selection.selectedNodes(graph), a, b));

      // ab is given vP.m and red through J_51(ab), while ba is left as created, so the arrow
      // filter and the line color filter pass only ab.
      graph.J_51(ab).J(vP.m);
      graph.J_51(ab).k(Color.RED);
      assertEquals(List.of(true, false), test(new ArrowModule().filter(graph), ab, ba));
      k.V.JL options = new k.V.JL("bus");
      // USE_AS_CRITERIA picks LINE_COLOR, and LINE_COLOR holds the color to match; it is added
      // empty and then set to red.
      options.addItem("USE_AS_CRITERIA", "LINE_COLOR");
      options.addItem("LINE_COLOR", "");
      options.set("LINE_COLOR", Color.RED);
      assertEquals(List.of(true, false), test(new LineStyleModule().filter(graph, options), ab, ba));

      k.A.T selectedNodes = new k.A.T();
      // With only c marked, the endpoint filter passes ac, which ends at c, and not ba.
      selectedNodes.set(c, Boolean.TRUE);
      assertEquals(List.of(false, true), test(new EndpointModule().filter(selectedNodes), ba, ac));

      // Once the selected-edges filter is registered under k.a.k.r.t, SelectionWeight gives the
      // selected edge ab 1.0.
      graph.J(k.a.k.r.t, selection.selectedEdges(graph));
      assertEquals(1.0, new SelectionWeight(graph).getDouble(ab));
      // ab and ba join the same two nodes in opposite directions, yet their slope weights differ.
      assertEquals(List.of(1.0, 0.0), List.of(new SlopeWeight(graph).getDouble(ab), new SlopeWeight(graph).getDouble(ba)));
   }
}
