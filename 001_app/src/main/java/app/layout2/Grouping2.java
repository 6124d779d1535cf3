package app.layout2;

import java.util.HashMap;
import java.util.Map;

import app.layout.LayoutGraph2;
import app.reflect.CellList;
import app.reflect.DataLookup;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * The groups of a layout graph, read from its data lookups: which nodes are groups, and the
 * group each node lies in.
 */
class Grouping2 {
   /** Flow flag of the library's branches; always false. */
   static final boolean flag = false;
   private final LayoutGraph2 graph;
   private final Map nodesById = new HashMap();
   private int lastId;

   Grouping2(LayoutGraph2 graph) {
      this.graph = graph;
      // Without an id lookup, each node is its own id.
      DataLookup ids = graph.lookup(GroupingKeys2.ID_KEY);
      for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         // When two nodes share an id, the later one in node order wins.
         this.nodesById.put(ids == null ? nodes.node() : ids.get(nodes.node()), nodes.node());
      }
   }

   /** Whether the graph has groups at all. */
   static boolean hasGroups(LayoutGraph2 graph) {
      // Both lookups are needed; if either one is missing, there are no groups.
      return graph.lookup(GroupingKeys2.GROUP_KEY) != null && graph.lookup(GroupingKeys2.PARENT_KEY) != null;
   }

   boolean isGroup(Node node) {
      DataLookup groups = this.graph.lookup(GroupingKeys2.GROUP_KEY);
      // Without a group lookup, no node is a group.
      return groups != null && groups.getBool(node);
   }

   /** The group a node lies in, or null at the top. */
   Node parentOf(Node node) {
      DataLookup parents = this.graph.lookup(GroupingKeys2.PARENT_KEY);
      Object parentId = parents == null ? null : parents.get(node);
      // Null when there is no parent lookup, no parent id, or no node with that id.
      return parentId == null ? null : (Node)this.nodesById.get(parentId);
   }

   /** The nodes that lie in a group; the top nodes for null. */
   CellList membersOf(Node group) {
      CellList members = new CellList();
      for (NodeCursor nodes = this.graph.nodes(); nodes.ok(); nodes.next()) {
         // Compared by reference; each call walks all nodes, so its cost grows with the size of
         // the graph.
         if (this.parentOf(nodes.node()) == group) {
            members.add(nodes.node());
         }
      }
      return members;
   }

   /** The edges that cross a group's border: between a node inside it and one outside. */
   EdgeList childrenOf(Node group) {
      EdgeList edges = new EdgeList();
      for (k.graph.EdgeCursor cursor = this.graph.edges(); cursor.hasNext(); cursor.advance()) {
         Edge edge = (Edge)cursor.current();
         // Edges with both ends inside, or both ends outside, are left out.
         if (this.isInside(edge.getSource(), group) != this.isInside(edge.getTarget(), group)) {
            edges.add(edge);
         }
      }
      return edges;
   }

   private boolean isInside(Node node, Node group) {
      // Walks up through the parents, so a node does not count as inside itself.
      for (Node parent = this.parentOf(node); parent != null; parent = this.parentOf(parent)) {
         if (parent == group) {
            return true;
         }
      }
      return false;
   }

   /** The edges at a node. */
   EdgeList edgesOf(Node node) {
      EdgeList edges = new EdgeList();
      // Outgoing edges come first, then incoming ones.
      for (k.graph.EdgeCursor cursor = node.getOutEdges(); cursor.hasNext(); cursor.advance()) {
         edges.add(cursor.current());
      }
      for (k.graph.EdgeCursor cursor = node.getInEdges(); cursor.hasNext(); cursor.advance()) {
         edges.add(cursor.current());
      }
      return edges;
   }

   /** An id that no node has. */
   Object newId() {
      // Example: the first call gives "Grouping2.new.1"; the count is kept per Grouping2 object.
      return "Grouping2.new." + (++this.lastId);
   }

   /** The members of the group of an id; the top nodes for an id no group has. */
   CellList newCellList(Object groupId) {
      // The HashMap gives null for an unknown id, so membersOf then collects the top nodes.
      return this.membersOf((Node)this.nodesById.get(groupId));
   }

   void release() {
      // After this, parentOf finds no parent node for any id.
      this.nodesById.clear();
   }
}
