package app.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.lang.ref.WeakReference;

import app.graph.edit.GraphModel;
import app.reflect.CellList;
import app.reflect.Cursor;
import app.reflect.Edge;
import app.reflect.Graph2;
import app.graph.core.ListCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import k.graph.CellCursor;
import k.graph.EdgeCursor;
import k.graph.Graph;

/**
 * The hierarchy of a nested graph. A node may hold a child graph (a folder) or group nodes of its
 * own graph; both are kept in a tree of tree nodes, one per node and one per graph, whose first
 * outgoing edge leads to the parent. Changes are told to the GraphChangeListeners.
 */
public class NodeQuery {
   /** Flow flags of the library's branches; always false. */
   static final boolean debug = false;
   static final boolean ABORT = false;
   /**
    * Keyed weakly by graph and holding each query through a WeakReference, so this registry keeps
    * neither a graph nor its query alive.
    */
   private static final Map queries = new WeakHashMap();
   private final GraphModel root;
   private final Tree tree = new Tree();
   /**
    * Graph node to its tree node; nodesOfTree is the reverse.
    */
   private final Map treeNodes = new HashMap();
   private final Map nodesOfTree = new HashMap();
   /**
    * Graph to the tree node its nodes hang under: a fresh one for the root graph, the owner's tree
    * node for a child graph.
    */
   private final Map graphTreeNodes = new HashMap();
   private final Map childGraphs = new HashMap();
   private final Map paths = new HashMap();
   private final Set groupNodes = new HashSet();
   /**
    * Edge to the real ends it stands for; filled only by restore.
    */
   private final Map edgeEnds = new HashMap();
   private final List listeners = new ArrayList();
   private final GraphEventHandler handler = new GraphEventHandler(this);
   /**
    * Grows on every change of the hierarchy, and each time the tree is handed out through
    * getChildren.
    */
   private int modCount;

   public NodeQuery(GraphModel root) {
      this.root = root;
      this.register(root, null);
   }

   private void register(Graph graph, Node owner) {
      // The owner must already be registered; otherwise tn is null and the graph's nodes get no
      // parent.
      Node tn = owner == null ? this.tree.newNode() : (Node)this.treeNodes.get(owner);
      this.graphTreeNodes.put(graph, tn);
      this.paths.put(graph, new PathBuilder(this, graph, owner));
      // Lets forGraph find this query from any graph it has registered.
      queries.put(graph, new WeakReference(this));
      for (app.reflect.NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         Node treeNode = this.tree.newNode();
         // Only nodes present now get tree nodes; for nodes added later, getParentNode gives null.
         this.treeNodes.put(cursor.node(), treeNode);
         this.nodesOfTree.put(treeNode, cursor.node());
         this.tree.put(treeNode, tn);
      }
      // The listener goes on last, once every map holds the graph.
      graph.addGraphListener(this.handler);
   }

   /** Gives a node a child graph of its own, which the hierarchy then follows. */
   public GraphModel createChildGraph(Node node) {
      GraphModel graph = new GraphModel();
      this.childGraphs.put(node, graph);
      this.register(graph, node);
      this.modCount++;
      return graph;
   }

   public static NodeQuery forGraph(Graph graph) {
      WeakReference ref = (WeakReference)queries.get(graph);
      // Null for a graph never registered, or once its query has been collected.
      return ref == null ? null : (NodeQuery)ref.get();
   }

   public static NodeQuery queryOf(Graph graph) {
      return forGraph(graph);
   }

   public Graph rootGraph() {
      return this.root;
   }

   public Graph getRootNodeGraph() {
      return this.root;
   }

   /** The root graph of the hierarchy a graph belongs to. */
   public Graph rootOf(Graph graph) {
      // Any registered graph, nested or not, gives the one root.
      return this.isInGraph(graph) ? this.root : null;
   }

   /** The nodes of a graph and of the graphs below it, each owner before its inner nodes. */
   public Iterator nodesInOrder(Graph graph) {
      List nodes = new ArrayList();
      // Depth first: for root nodes a and b, with b holding a graph of c, the order is a, b, c.
      this.collect(graph, nodes);
      return nodes.iterator();
   }

   /** The nodes of nodesInOrder, last first. */
   public Iterator nodesReversed(Graph graph) {
      List nodes = new ArrayList();
      this.collect(graph, nodes);
      // For the same example the order is c, b, a.
      Collections.reverse(nodes);
      return nodes.iterator();
   }

   private void collect(Graph graph, List nodes) {
      for (app.reflect.NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         nodes.add(cursor.node());
         if (this.hasChildGraph(cursor.node())) {
            // Recursion goes as deep as the folders nest.
            this.collect(this.childGraph(cursor.node()), nodes);
         }
      }
   }

   public boolean isInGraph(Graph graph) {
      return this.graphTreeNodes.containsKey(graph);
   }

   public boolean hasChildGraph(Node node) {
      return this.childGraphs.containsKey(node);
   }

   public Graph childGraph(Node node) {
      return (Graph)this.childGraphs.get(node);
   }

   public Graph getContentsOf(Node node) {
      return this.childGraph(node);
   }

   public boolean isGroupable(Node node) {
      return this.hasChildGraph(node);
   }

   public boolean isGroupNode(Node node) {
      return this.groupNodes.contains(node);
   }

   /** The node that owns a graph, or null for the root graph. */
   public Node getNodeOf(Graph graph) {
      Node tn = (Node)this.graphTreeNodes.get(graph);
      // The root graph's tree node has no node behind it, so it gives null.
      return tn == null ? null : (Node)this.nodesOfTree.get(tn);
   }

   public Node parentNode(Graph graph) {
      return this.getNodeOf(graph);
   }

   public Graph getParentGraph(Graph graph) {
      Node node = this.getNodeOf(graph);
      // The parent of a folder's inner graph is the graph that holds the folder node.
      return node == null ? null : node.getOwner();
   }

   /** The group node or the owner of the graph that holds a node; null at the top. */
   public Node getParentNode(Node node) {
      Node tn = (Node)this.treeNodes.get(node);
      // For nodes right under their graph's tree node, this gives null in the root graph and the
      // folder node in a folder's graph.
      return tn == null ? null : getChildNode(this, getParent(this, tn));
   }

   public Object nodeValue(Node node) {
      return this.getParentNode(node);
   }

   /** The nodes of a group node, in the same graph. */
   public CellCursor cellsOf(Node node) {
      CellList cells = new CellList();
      for (Cursor cursor = this.childrenOf(node); cursor.hasMore(); cursor.advance()) {
         // Keeps group members from the node's own graph; nodes of a folder's inner graph are left
         // out.
         if (cursor.next().getOwner() == node.getOwner()) {
            cells.add(cursor.next());
         }
      }
      return cells.cursor();
   }

   /** The nodes whose parent is the given node; at the top for null. */
   public Iterator childIterator(Node parent) {
      return this.nodeIterator(this.getNodes(parent));
   }

   /** The nodes whose parent is the given node; the top nodes of the root graph for null. */
   public Cursor getNodes(Node parent) {
      if (parent != null) {
         return this.childrenOf(parent);
      }
      CellList top = new CellList();
      for (app.reflect.NodeCursor cursor = this.root.nodes(); cursor.ok(); cursor.next()) {
         // Only the root graph is walked, so nodes of inner graphs never count as top nodes.
         if (this.getParentNode(cursor.node()) == null) {
            top.add(cursor.node());
         }
      }
      return top.cursor();
   }

   public Iterator nodeIterator(Cursor nodes) {
      return new CellList(nodes).iterator();
   }

   /** The nodes below a node (or at the top for null), as a cursor that walks both ways. */
   public NodeCursor cursorFor(Node parent) {
      // The cursor runs over a copy, so later changes of the hierarchy do not move it.
      return new ListCursor(new CellList(this.getNodes(parent)));
   }

   /** The node that stands for a node in the hierarchy: the node itself. */
   public Node mapNode(Node node) {
      return node;
   }

   /** All nodes whose parent is the given node. */
   public Cursor childrenOf(Node node) {
      CellList children = new CellList();
      Node tn = (Node)this.treeNodes.get(node);
      if (tn != null) {
         // Each child's parent edge points here, so the in-edges lead to the children; tree nodes
         // with no node behind them are skipped.
         for (EdgeCursor cursor = tn.getInEdges(); cursor.hasNext(); cursor.advance()) {
            Node child = getChildNode(this, ((Edge)cursor.current()).getSource());
            if (child != null) {
               children.add(child);
            }
         }
      }
      return children.cursor();
   }

   /** Whether a node lies below another one; every node lies below the top (null). */
   public boolean isDescendant(Node node, Node ancestor) {
      // This holds even for a null node.
      if (ancestor == null) {
         return true;
      }
      for (Node parent = node == null ? null : this.getParentNode(node); parent != null; parent = this.getParentNode(parent)) {
         if (parent == ancestor) {
            return true;
         }
      }
      return false;
   }

   /** The innermost graph that holds both graphs. */
   public Graph2 commonGraph(Graph2 first, Graph2 second) {
      List ancestors = new ArrayList();
      // First collects first and all its parents, then walks up from second; the first shared
      // graph is the innermost. For example, inner graphs G2 and G3 that both sit in G1 give G1.
      for (Graph graph = (Graph)first; graph != null; graph = this.getParentGraph(graph)) {
         ancestors.add(graph);
      }
      for (Graph graph = (Graph)second; graph != null; graph = this.getParentGraph(graph)) {
         if (ancestors.contains(graph)) {
            return graph;
         }
      }
      // With no shared graph, the root is given.
      return this.root;
   }

   /**
    * The path of tree items from the root graph to the parent of a node, or to the node that owns
    * a graph.
    */
   public Object[] ancestorPath(Object item) {
      // For a node the path ends at its parent; for a graph, at its owner. A node in group g of
      // the root graph gives root, g.
      Node last = item instanceof Node ? this.getParentNode((Node)item) : this.getNodeOf((Graph)item);
      List path = new ArrayList();
      for (Node node = last; node != null; node = this.getParentNode(node)) {
         path.add(0, node);
      }
      path.add(0, this.root);
      return path.toArray();
   }

   /** The path of a graph, or of a node ending with the node itself when inclusive. */
   public Object[] pathOf(Object item, boolean inclusive) {
      Object[] path = this.ancestorPath(item);
      // A graph is never added to its own path.
      if (!(item instanceof Node) || !inclusive) {
         return path;
      }
      Object[] withItem = new Object[path.length + 1];
      System.arraycopy(path, 0, withItem, 0, path.length);
      withItem[path.length] = item;
      return withItem;
   }

   /** Makes the nodes children of their parent's parent. */
   public void setChildren(CellList nodes) {
      for (Object each : nodes) {
         // Every node must be in the hierarchy; a null tree node fails below.
         Node tn = (Node)this.treeNodes.get(each);
         Node parent = getParent(this, tn);
         // A node right under the root graph's tree node loses its parent edge, since that tree
         // node has no parent.
         this.tree.put(tn, parent == null ? null : getParent(this, parent));
      }
      this.modCount++;
   }

   /** Puts the nodes into a group node, or at the top of their graph when the group is null. */
   public void addTo(CellList nodes, Node group) {
      for (Object each : nodes) {
         Node node = (Node)each;
         // A null group hangs the node under its own graph's tree node.
         Node parent = group == null ? (Node)this.graphTreeNodes.get(node.getOwner()) : (Node)this.treeNodes.get(group);
         this.tree.put((Node)this.treeNodes.get(node), parent);
      }
      if (group != null) {
         // The group is marked even when the list is empty.
         this.groupNodes.add(group);
      }
      this.modCount++;
   }

   /** Puts the nodes into a group node, under the name the GraphML styles use. */
   public void apply(CellList nodes, Node group) {
      this.addTo(nodes, group);
   }

   /** Takes away what makes a node a group or a folder. */
   public void detach(Node node) {
      this.groupNodes.remove(node);
      // The inner graph's nodes keep their tree nodes; only the graph's own entries and the
      // listener go.
      Graph graph = (Graph)this.childGraphs.remove(node);
      if (graph != null) {
         graph.removeGraphListener(this.handler);
         this.graphTreeNodes.remove(graph);
         this.paths.remove(graph);
         queries.remove(graph);
      }
      this.modCount++;
   }

   public void addListener(GraphChangeListener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(GraphChangeListener listener) {
      this.listeners.remove(listener);
   }

   public void fireChange(ModelChange change) {
      // Walks a copy, so a listener may add or remove listeners while it is being called.
      for (Object listener : this.listeners.toArray()) {
         ((GraphChangeListener)listener).onChange(change);
      }
   }

   static int modCount(NodeQuery query) {
      return query.modCount;
   }

   static Map nodeMap(NodeQuery query) {
      // These accessors give the live maps; changes made through them do not touch modCount.
      return query.treeNodes;
   }

   static Map getIndex(NodeQuery query) {
      return query.nodesOfTree;
   }

   static Map indexOf(NodeQuery query) {
      return query.graphTreeNodes;
   }

   static Tree getChildren(NodeQuery query) {
      // Every call counts as a change, whether or not the tree is changed afterwards.
      query.modCount++;
      return query.tree;
   }

   static PathBuilder getPathOf(NodeQuery query, Graph graph) {
      return (PathBuilder)query.paths.get(graph);
   }

   /** The tree node of a node. */
   static Node getGroupOf(NodeQuery query, Node node) {
      return (Node)query.treeNodes.get(node);
   }

   /** The node of a tree node; null for the tree node of the root graph. */
   static Node getChildNode(NodeQuery query, Node treeNode) {
      return treeNode == null ? null : (Node)query.nodesOfTree.get(treeNode);
   }

   /** The parent of a tree node. */
   static Node getParent(NodeQuery query, Node treeNode) {
      // Tree.put leaves at most one out-edge, so the first one is the parent edge.
      Edge edge = treeNode == null ? null : treeNode.getFirstEdge();
      return edge == null ? null : edge.getTarget();
   }

   /** The nodes of the list that the hierarchy holds. */
   static CellList treeNodesOf(NodeQuery query, CellList nodes) {
      CellList result = new CellList();
      // Keeps the list order and drops nodes that have no tree node.
      for (Object each : nodes) {
         if (query.treeNodes.containsKey(each)) {
            result.add(each);
         }
      }
      return result;
   }

   /** Hangs a tree node under another parent, through its parent edge when it has one. */
   static void attach(NodeQuery query, Node treeNode, Node parent, Edge edge, boolean groupable) {
      if (edge != null && parent != null) {
         // With a parent edge only its target moves; modCount grows either way.
         edge.setTarget(parent);
      } else {
         query.tree.put(treeNode, parent);
      }
      query.modCount++;
   }

   /** The real ends of an edge that stands in a folder for an edge of its inner graph. */
   static EdgeEnds edgeEnds(NodeQuery query, Edge edge) {
      // Null when restore was never called for the edge, or clear has taken it out.
      return (EdgeEnds)query.edgeEnds.get(edge);
   }

   /** Gives a node an inner graph again, as a folder. */
   public void setGroupOf(Node node, graph.base.Graph inner) {
      this.childGraphs.put(node, inner);
      // Registers the graph again, so its current nodes get new tree nodes under this node.
      this.register((Graph)inner, node);
      this.modCount++;
   }

   public void markGroup(Node node) {
      this.groupNodes.add(node);
      this.modCount++;
   }

   public Node getFirst(Edge edge) {
      EdgeEnds ends = edgeEnds(this, edge);
      return ends == null ? null : ends.source();
   }

   public Node getSecond(Edge edge) {
      EdgeEnds ends = edgeEnds(this, edge);
      return ends == null ? null : ends.target();
   }

   /** Records that an edge stands for an edge between the given nodes. */
   public void restore(Edge edge, Node first, Node second) {
      // A later call for the same edge replaces the ends.
      this.edgeEnds.put(edge, new EdgeEnds(first, second));
   }

   public void clear(Edge edge) {
      this.edgeEnds.remove(edge);
   }

   public boolean hasEndpoints(Edge edge) {
      return this.edgeEnds.containsKey(edge);
   }

   /** The tree of the hierarchy: each tree node's first outgoing edge leads to its parent. */
   static final class Tree extends Graph {
      Node newNode() {
         return this.createNode();
      }

      void put(Node child, Node parent) {
         for (EdgeCursor cursor = child.getOutEdges(); cursor.hasNext(); cursor.advance()) {
            // Every parent edge is dropped first, so a tree node has at most one parent.
            this.removeEdge((Edge)cursor.current());
         }
         // A null parent leaves the tree node with no parent.
         if (parent != null) {
            this.createEdge(child, parent);
         }
      }

      void remove(Node treeNode) {
         // A null tree node is skipped.
         if (treeNode != null) {
            this.removeNode(treeNode);
         }
      }
   }
}
