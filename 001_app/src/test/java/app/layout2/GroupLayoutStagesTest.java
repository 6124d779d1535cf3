/*
 * Runs three layout stages around a simple core layouter on one small graph. In it, group g holds
 * a and b, c names a as its partner, and a has an edge to b. Ids, parents, group flags and
 * partners all come through data lookups, with parents and partners given as string ids. The
 * stages run one after another on the same graph. Each later check therefore relies on the earlier
 * stage having put back the edge count and the grid row.
 */
package app.layout2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.layout.EdgeRouter;
import app.layout.LayoutGraph2;
import app.layout.grid.Grid;
import app.layout.grid.GridRow;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

class GroupLayoutStagesTest {
   /** Lays the shown nodes out in a row, 50 apart, and notes how many edges it saw. */
   private static final class RowLayouter implements EdgeRouter {
      final List<Integer> edgesSeen = new ArrayList<>();

      public boolean canLayout(LayoutGraph2 graph) {
         return true;
      }

      public void doLayout(LayoutGraph2 graph) {
         // Recording the count at call time shows what the stage handed to the core, not what
         // remains afterwards.
         this.edgesSeen.add(graph.edgeCount());
         int i = 0;
         for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
            // x is 50 times the node's place in cursor order: 0, 50, 100 and so on.
            graph.setLocation(nodes.node(), 50 * i++, 0);
         }
      }
   }

   @Test
   void stagesPrepareTheGraphForTheCoreLayouterAndRestoreIt() {
      LayoutGraph2 graph = new LayoutGraph2();
      Node group = graph.createNode();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      graph.createEdge(a, b);
      NodeMap ids = new NodeMap();
      NodeMap parents = new NodeMap();
      NodeMap groups = new NodeMap();
      NodeMap partners = new NodeMap();
      for (Object[] node : new Object[][] {{group, "g"}, {a, "a"}, {b, "b"}, {c, "c"}}) {
         ids.set(node[0], node[1]);
      }
      parents.set(a, "g");
      parents.set(b, "g");
      groups.set(group, Boolean.TRUE);
      // c refers to a by its id string, not by the node object.
      partners.set(c, "a");
      graph.addDataLookup(GroupingKeys2.ID_KEY, ids);
      graph.addDataLookup(GroupingKeys2.PARENT_KEY, parents);
      graph.addDataLookup(GroupingKeys2.GROUP_KEY, groups);
      graph.addDataLookup(GroupingKeys2.PARTNER_KEY, partners);

      RowLayouter core = new RowLayouter();
      PairLayout pairs = new PairLayout();
      pairs.setCoreLayouter(core);
      pairs.doLayout(graph);
      // The core saw two edges, one more than the graph holds before and after. So PairLayout adds
      // one edge for the core's run and removes it again.
      assertEquals(List.of(2), core.edgesSeen);
      assertEquals(1, graph.edgeCount());

      Grid grid = new Grid();
      GridRow row = new GridRow(1, 2);
      grid.getRows().add(row);
      Grid.setGrid(graph, grid);
      double[] seen = new double[1];
      // The inner layouter reads the row while MirrorLayout is running, capturing the inset it
      // sees at that moment.
      new MirrorLayout(new EdgeRouter() {
         public boolean canLayout(LayoutGraph2 g) {
            return true;
         }

         public void doLayout(LayoutGraph2 g) {
            seen[0] = row.getLeadingInset();
         }
      }).doLayout(graph);
      // Inside the run, the leading inset is 2, the row's second constructor value. Afterwards the
      // original 1 is back.
      assertEquals(2.0, seen[0]);
      assertEquals(1.0, row.getLeadingInset());

      new PackedLayout(core).doLayout(graph);
      // PackedLayout is expected to return the graph with the same four nodes and one edge.
      assertEquals(4, graph.nodeCount());
      assertEquals(1, graph.edgeCount());
      assertEquals(50.0, graph.getX(c));
      // the isolated group is laid out as its own component and sized around its members
      assertEquals(100.0, graph.getWidth(group));
      assertEquals(10.0, graph.getX(a));
   }
}
