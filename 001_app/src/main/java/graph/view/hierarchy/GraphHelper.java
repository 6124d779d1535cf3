package graph.view.hierarchy;

import java.util.Map;
import java.util.WeakHashMap;

import app.graph.edit.GraphModel;
import app.reflect.CellList;
import app.reflect.Edge;
import app.reflect.Node;
import app.tree.NodeQuery;
import graph.base.DataMap;
import graph.base.Graph;

/**
 * The hierarchy of a nested graph under the name the undo records and the copier use: it reads
 * and changes the NodeQuery of the graph, which it creates when the graph has none.
 */
public class GraphHelper {
   /**
    * Weak keys let an unreachable graph's entry be dropped; each graph maps to the helper made for
    * it last.
    */
   private static final Map helpers = new WeakHashMap();
   private final NodeQuery hierarchy;

   public GraphHelper(Graph graph) {
      NodeQuery query = NodeQuery.forGraph((k.graph.Graph)graph);
      // A graph with no NodeQuery gets a new one, which needs the graph to be a GraphModel.
      this.hierarchy = query != null ? query : new NodeQuery((GraphModel)graph);
      // Registered here so helperOf finds this helper later, even when a caller made it directly.
      helpers.put(graph, this);
   }

   public static GraphHelper helperOf(Graph graph) {
      GraphHelper helper = (GraphHelper)helpers.get(graph);
      // Only a graph that already has a NodeQuery gets a helper here; otherwise null is returned
      // and no hierarchy is created.
      if (helper == null && NodeQuery.forGraph((k.graph.Graph)graph) != null) {
         helper = new GraphHelper(graph);
      }
      return helper;
   }

   public boolean isGroupNode(Node node) {
      return this.hierarchy.isGroupNode(node);
   }

   /** Whether a node is a folder: it holds a graph of its own. */
   public boolean isSingleNode(Node node) {
      return this.hierarchy.hasChildGraph(node);
   }

   public boolean isGroupLike(Node node) {
      return this.isGroupNode(node) || this.isSingleNode(node);
   }

   public Graph getGroupOf(Node node) {
      return this.hierarchy.childGraph(node);
   }

   public void setGroupOf(Node node, Graph inner) {
      this.hierarchy.setGroupOf(node, inner);
   }

   /** Makes a group or folder node a plain one. */
   public void clearGroup(Node node) {
      this.hierarchy.detach(node);
   }

   public void markGroup(Node node) {
      this.hierarchy.markGroup(node);
   }

   /** Makes a node a folder with an empty inner graph. */
   public void markSingle(Node node) {
      // A node that is already a folder keeps its inner graph; createChildGraph is called only for
      // one without.
      if (!this.isSingleNode(node)) {
         this.hierarchy.createChildGraph(node);
      }
   }

   /** The node a node belongs to: its group or the folder of its graph. */
   public Node getPredecessor(Node node) {
      return this.hierarchy.getParentNode(node);
   }

   /** Puts a node into a group node. */
   public void addMapping(Node node, Node group) {
      // addTo takes a list, so the single node is wrapped in a CellList.
      this.hierarchy.addTo(new CellList(node), group);
   }

   /** Whether each node is a group node. */
   public DataMap getSelection() {
      return new DataMap() {
         public Object get(Object node) {
            // Boxes getBool so that both methods always agree.
            return Boolean.valueOf(this.getBool(node));
         }

         public boolean getBool(Object node) {
            // Keys must be Nodes; any other key throws ClassCastException.
            return GraphHelper.this.isGroupNode((Node)node);
         }
      };
   }

   /** Each node's own id: the node itself. */
   public DataMap getFirstMap() {
      return new DataMap() {
         public Object get(Object node) {
            // Each node is its own id, so the values of getSecondMap can be matched against these
            // ids.
            return node;
         }

         public boolean getBool(Object node) {
            return false;
         }
      };
   }

   /** The id of each node's group or folder: that node. */
   public DataMap getSecondMap() {
      return new DataMap() {
         public Object get(Object node) {
            return GraphHelper.this.getPredecessor((Node)node);
         }

         public boolean getBool(Object node) {
            return false;
         }
      };
   }

   public boolean hasEndpoints(Edge edge) {
      return this.hierarchy.hasEndpoints(edge);
   }

   public Node getFirst(Edge edge) {
      return this.hierarchy.getFirst(edge);
   }

   public Node getSecond(Edge edge) {
      return this.hierarchy.getSecond(edge);
   }

   public void restore(Edge edge, Node first, Node second) {
      this.hierarchy.restore(edge, first, second);
   }

   public void clear(Edge edge) {
      this.hierarchy.clear(edge);
   }
}
