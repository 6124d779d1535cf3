/*
 * Builds a tree model over a nested graph, where a node with a child graph shows that graph's
 * nodes as its tree children. The model follows graph edits without any refresh call. It fires
 * insert events carrying the path to the parent and updates counts on removal. A comparator set
 * later reorders the children.
 */
package app.tree;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import app.graph.edit.GraphModel;
import app.reflect.Node;
import k.graph.Graph;
import org.junit.jupiter.api.Test;

class SortedTreeModelTest {
   @Test
   void treeFollowsTheNestedGraphAndSortsByLabel() {
      GraphModel root = new GraphModel();
      NodeQuery query = new NodeQuery(root);
      Node folder = root.createNode();
      root.setLabel(folder, "b");
      Node leaf = root.createNode();
      root.setLabel(leaf, "a");
      // Giving folder a child graph makes it a non-leaf whose tree children are that graph's
      // nodes.
      Graph inner = query.createChildGraph(folder);
      Node child = inner.createNode();

      SortedTreeModel model = new SortedTreeModel(query);
      // root's children are the two top-level nodes; child belongs to folder only.
      assertEquals(2, model.getChildCount(root));
      assertEquals(1, model.getChildCount(folder));
      assertEquals(child, model.getChild(folder, 0));
      assertFalse(model.isLeaf(folder));

      List<TreeModelEvent> inserted = new ArrayList<>();
      model.addTreeModelListener(new TreeModelListener() {
         public void treeNodesChanged(TreeModelEvent e) {
         }

         public void treeNodesInserted(TreeModelEvent e) {
            inserted.add(e);
         }

         public void treeNodesRemoved(TreeModelEvent e) {
         }

         public void treeStructureChanged(TreeModelEvent e) {
         }
      });
      Node second = inner.createNode();
      // Adding a node to the inner graph fires exactly one insert event, and its path runs from
      // root to folder.
      assertEquals(1, inserted.size());
      assertArrayEquals(new Object[] {root, folder}, inserted.get(0).getPath());
      assertEquals(second, model.getChild(folder, 1));

      model.setComparator(SortedTreeModel.createKeyComparator());
      // The key comparator puts leaf, labelled a, ahead of folder, labelled b.
      assertEquals(leaf, model.getChild(root, 0));
      inner.removeNode(child);
      // Removing a node from the inner graph shows in folder's count with no call on the model.
      assertEquals(1, model.getChildCount(folder));
   }
}
