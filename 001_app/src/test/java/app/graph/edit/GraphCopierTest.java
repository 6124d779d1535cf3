/*
 * Tests copying a graph into another while keeping its grouping, walking graph elements forwards
 * and backwards, and hierarchy-driven walks that visit a group before the nodes nested in it. Each
 * test builds a small GraphModel, nests nodes through NodeQuery, and checks the result through the
 * queries of the resulting graph or the list a walk returns.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import app.reflect.CellList;
import app.reflect.Node;
import app.tree.NodeQuery;
import graph.view.hierarchy.GraphHelper;
import org.junit.jupiter.api.Test;

class GraphCopierTest {
   @Test
   void copiesNodesEdgesLabelsAndGroupsIntoTheTargetHierarchy() {
      // The source has one edge from group to child and child nested in group, so the copy must
      // carry over bounds, label, edge direction and the nesting.
      GraphModel source = new GraphModel();
      Node group = source.createNode();
      Node child = source.createNode();
      source.setLabel(child, "child");
      source.getRealizer(child).setBounds(5, 6, 7, 8);
      source.createEdge(group, child);
      NodeQuery hierarchy = new NodeQuery(source);
      hierarchy.addTo(new CellList(child), group);
      source.setHelper(new GraphHelper(source));

      GraphModel target = new GraphModel();
      // The returned map is keyed by source node and holds the matching node in the target, which
      // is how the test finds each copy.
      Map copies = new GraphCopier(new ClassicEdgeMapper(source).createCopyHandler()).copy(source, target);

      Node groupCopy = (Node)copies.get(group);
      Node childCopy = (Node)copies.get(child);
      // Exactly two target nodes means nothing extra is made for the group, and the edge check
      // confirms the direction group to child is kept.
      assertEquals(2, target.nodeCount());
      assertSame(childCopy, groupCopy.getFirstEdge().getTarget());
      assertEquals("child", target.getLabel(childCopy));
      // Only x of the bounds (5, 6, 7, 8) is checked; 5.0 shows the realizer geometry was copied.
      assertEquals(5.0, target.getRealizer(childCopy).getX());
      // The hierarchy is read from the target itself, so the grouping must live in the copy and
      // not only in the source's NodeQuery.
      NodeQuery copiedHierarchy = NodeQuery.forGraph(target);
      assertTrue(copiedHierarchy.isGroupNode(groupCopy));
      assertSame(groupCopy, copiedHierarchy.getParentNode(childCopy));
   }

   @Test
   void iteratorsWalkNodesWithTheirLabelsInOrderAndReversed() {
      GraphModel graph = new GraphModel();
      Node a = graph.createNode();
      Node b = graph.createNode();
      // The label is attached to a's realizer, so a walk that includes labels yields it right
      // after its owner.
      LabelLayoutCollection label = new LabelLayoutCollection("a", 10, 10);
      graph.getRealizer(a).addLabel(label);

      java.util.List<Object> walked = new java.util.ArrayList<>();
      // With these flags the forward walk gives a, its label, then b, and the backward walk below
      // gives the exact reverse of that sequence.
      new FilteredElementIterator(graph, 1 | 64, true).forEachRemaining(walked::add);
      assertEquals(java.util.List.of(a, label, b), walked);
      walked.clear();
      new FilteredElementIterator(graph, 1 | 64, false).forEachRemaining(walked::add);
      assertEquals(java.util.List.of(b, label, a), walked);

      walked.clear();
      // With true, the first iterator is drained before the second, giving 1 then 2.
      new ChainedIterator(java.util.List.of(1).iterator(), java.util.List.of(2).iterator(), true).forEachRemaining(walked::add);
      assertEquals(java.util.List.of(1, 2), walked);

      Item edgeView = graph.itemFor(graph.createEdge(a, b));
      edgeView.addBend(1, 2);
      // After a single bend at (1, 2), the part at index 0 is the element a GraphSelection over
      // the part cursor reports as its node.
      assertSame(edgeView.partAt(0), new GraphSelection(edgeView.partCursor()).getNode());
   }

   @Test
   void plansWalkOwnersBeforeTheirInnerNodes() {
      GraphModel graph = new GraphModel();
      Node group = graph.createNode();
      Node inner = graph.createNode();
      Node plain = graph.createNode();
      graph.createEdge(inner, plain);
      NodeQuery hierarchy = new NodeQuery(graph);
      hierarchy.addTo(new CellList(inner), group);

      // Group owns inner, so the plan lists group ahead of inner, and the ungrouped plain comes
      // last.
      ExecutionPlan plan = new ExecutionPlan(hierarchy, null);
      assertEquals(java.util.List.of(group, inner, plain), plan.execute(new SetupTask(plan)));

      ResultBuilder builder = new ResultBuilder(hierarchy, group);
      // Rooted at group, the builder yields only its one member.
      assertEquals(java.util.List.of(inner), builder.execute(new GroupIterator(builder)));

      GraphCollection collection = new GraphCollection(hierarchy, group);
      // Two items come back: first the edge inner to plain, whose target is plain, then inner
      // itself.
      java.util.List walked = collection.execute(new EdgeStepper(collection, group));
      assertEquals(2, walked.size());
      assertSame(plain, ((app.reflect.Edge)walked.get(0)).getTarget());
      assertEquals(inner, walked.get(1));
   }
}
