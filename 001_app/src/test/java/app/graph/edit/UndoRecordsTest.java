/*
 * Tests undoable edit records: each is built around one change, and undo then redo must put a
 * graph, a realizer or a group link back to its state before and after that change. The second
 * test checks that a view factory links two edge views so one takes over radius and enabled state
 * from the other.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.reflect.Edge;
import app.reflect.Node;
import app.tree.NodeQuery;
import graph.view.hierarchy.GraphHelper;
import org.junit.jupiter.api.Test;

class UndoRecordsTest {
   @Test
   void recordsUndoAndRedoTheirChanges() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Edge edge = graph.createEdge(a, b);

      // The record is made after createEdge, so undo takes the edge away from a and redo puts back
      // the same Edge instance.
      BaseEdit creation = new EdgeCreationEdit(graph, edge);
      creation.undo();
      assertFalse(a.getOutEdges().hasNext());
      creation.redo();
      assertSame(edge, a.getFirstEdge());

      // The record is made before setEndpoints, so it holds target b; undo restores b and redo
      // restores c.
      BaseEdit ends = new EdgeEndpointsEdit(graph, edge);
      graph.setEndpoints(edge, a, c);
      ends.undo();
      assertSame(b, edge.getTarget());
      ends.redo();
      assertSame(c, edge.getTarget());

      graph.removeNode(c);
      // c is removed before the record exists, and undoing the removal record puts c back.
      new NodeRemovalEdit(graph, c).undo();
      assertTrue(graph.contains(c));

      Realizer before = graph.getRealizer(a);
      Realizer after = new Realizer();
      after.setPeer("children");
      graph.setRealizer(a, after);
      BaseEdit position = new PositionEdit(before, after, true);
      // Undo puts the before realizer back on a and carries the peer "children" from after over to
      // it.
      position.undo();
      assertSame(before, graph.getRealizer(a));
      assertEquals("children", before.getPeer());

      graph.getRealizer(b).setBounds(0, 0, 10, 10);
      // saveLayout keeps x 0 before the move to 50, so the layout record's undo gives 0 and redo
      // gives 50 again.
      graph.saveLayout();
      graph.getRealizer(b).setBounds(50, 0, 10, 10);
      BaseEdit layout = new LayoutEdit(graph);
      layout.undo();
      assertEquals(0.0, graph.getRealizer(b).getX());
      layout.redo();
      assertEquals(50.0, graph.getRealizer(b).getX());

      NodeQuery query = new NodeQuery(graph);
      GraphHelper helper = new GraphHelper(graph);
      helper.markGroup(b);
      // The record is taken while b is marked as a group, so undoing after clearGroup marks it
      // again.
      BaseEdit group = new NodeGroupEdit(b, helper);
      helper.clearGroup(b);
      group.undo();
      assertTrue(query.isGroupNode(b));

      Node folder = graph.createNode();
      helper.markSingle(folder);
      // The inner graph is kept so the test can check that undo restores this exact instance after
      // setGroupOf replaces it.
      graph.base.Graph inner = helper.getGroupOf(folder);
      BaseEdit move = new NodeGroupEdit(folder, helper);
      helper.setGroupOf(folder, new GraphModel());
      move.undo();
      assertSame(inner, helper.getGroupOf(folder));
   }

   @Test
   void elementFactoryCopiesTheSnapStateOfOneEdgeViewToAnother() {
      GraphModel graph = new GraphModel();
      Item from = graph.itemFor(graph.createEdge(graph.createNode(), graph.createNode()));
      Item to = graph.itemFor(graph.createEdge(graph.createNode(), graph.createNode()));
      from.setRadius(7.0);
      from.setEnabled(false);
      // createBetween(to, from) yields a Syncable whose copyState copies from from into to: radius
      // 7.0 and enabled false.
      Syncable sync = (Syncable)new ViewFactory().createBetween(to, from);
      sync.copyState();
      assertEquals(7.0, to.getRadius());
      assertFalse(to.isEnabled());
   }
}
