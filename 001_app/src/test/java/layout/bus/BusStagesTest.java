/*
 * Checks two things. EdgeHiderStage hides the edges marked under its hide key from the layout it
 * wraps and restores them afterwards, and MarkupTokenizer splits a tag into single tokens. The
 * wrapped layout records the edge count it sees, 1 of the graph's 2; afterwards the graph has both
 * edges again and ab's source is unchanged.
 */
package layout.bus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph2;
import app.reflect.Edge;
import app.reflect.Node;
import k.a.kx;
import org.junit.jupiter.api.Test;

class BusStagesTest {
   @Test
   void flaggedEdgesAreHiddenWhileTheCoreLayoutRuns() {
      kx graph = new kx();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Edge ab = graph.createEdge(a, b);
      Edge ba = graph.createEdge(b, a);
      k.A.J_2 hide = new k.A.J_2();
      // Only ba is marked, so the core layout sees ab alone.
      hide.set(ba, Boolean.TRUE);
      // The marks reach the stage through a data lookup registered on the graph under the stage's
      // own key.
      graph.addDataLookup(EdgeHiderStage.getEdgeHideKey(), hide);
      List<Integer> seen = new ArrayList<>();
      EdgeHiderStage stage = new EdgeHiderStage(new k.a.Ja() {
         public boolean canLayout(LayoutGraph2 layoutGraph) {
            return true;
         }

         public void doLayout(LayoutGraph2 layoutGraph) {
            // Records the edge count at the moment the core layout runs.
            seen.add(layoutGraph.edgeCount());
         }
      });
      stage.doLayout(graph);
      assertEquals(List.of(1), seen);
      assertEquals(2, graph.edgeCount());
      assertEquals(a, ab.source());

      MarkupTokenizer tokens = new MarkupTokenizer("<a href=\"x\">");
      List<String> all = new ArrayList<>();
      while (tokens.hasMoreTokens()) {
         all.add(tokens.nextToken());
      }
      // Each delimiter, quote and space is a token of its own, while the name and value between
      // them stay whole.
      assertEquals(List.of("<", "a", " ", "href", "=", "\"", "x", "\"", ">"), all);
   }
}
