package k.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.graph.core.ListCursor;
import app.reflect.Edge;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.Node;
import graph.base.DataMap;
import graph.base.NodeCursor;

/**
 * A directed graph: its nodes and edges, and the listeners told of each structural change.
 */
public class Graph extends graph.base.Graph {
   private final List nodes = new ArrayList();
   private final List edges = new ArrayList();
   private final List listeners = new ArrayList();
   private final Map dataMaps = new HashMap();

   public Node createNode() {
      Node node = new Node(this);
      this.nodes.add(node);
      this.fireGraphEvent(GraphEvent.NODE_CREATION, node);
      return node;
   }

   public Edge createEdge(Node source, Node target) {
      Edge edge = new Edge(this, source, target);
      this.add(edge);
      this.fireGraphEvent(GraphEvent.EDGE_CREATION, edge);
      return edge;
   }

   /** Inserts an edge that is not in a graph yet. */
   public void add(Edge edge) {
      if (!this.edges.contains(edge)) {
         edge.link(this);
         this.edges.add(edge);
      }
   }

   /** Removes an edge; listeners hear of it before and after. */
   public void removeEdge(Edge edge) {
      if (this.edges.contains(edge)) {
         this.fireGraphEvent(GraphEvent.PRE_EDGE_REMOVAL, edge);
         this.edges.remove(edge);
         edge.unlink();
         this.fireGraphEvent(GraphEvent.POST_EDGE_REMOVAL, edge);
      }
   }

   /** Removes a node with its edges; listeners hear of it before and after. */
   public void removeNode(Node node) {
      this.fireGraphEvent(GraphEvent.PRE_NODE_REMOVAL, node);
      for (EdgeCursor cursor = node.getOutEdges(); cursor.hasNext(); cursor.advance()) {
         this.removeEdge((Edge)cursor.current());
      }
      for (EdgeCursor cursor = node.getInEdges(); cursor.hasNext(); cursor.advance()) {
         this.removeEdge((Edge)cursor.current());
      }
      this.nodes.remove(node);
      this.fireGraphEvent(GraphEvent.POST_NODE_REMOVAL, node);
   }

   /** Puts back an edge that was removed. */
   public void reInsertEdge(Edge edge) {
      if (!this.edges.contains(edge)) {
         this.add(edge);
         this.fireGraphEvent(GraphEvent.EDGE_REINSERTION, edge);
      }
   }

   /** Puts back a node that was removed; its edges stay out until they are put back. */
   public void reInsertNode(Node node) {
      if (!this.nodes.contains(node)) {
         node.setOwner(this);
         this.nodes.add(node);
         this.fireGraphEvent(GraphEvent.NODE_REINSERTION, node);
      }
   }

   public void setEndpoints(Edge edge, Node source, Node target) {
      edge.setEnds(source, target);
   }

   /** A graph without coordinates has no layout to restore. */
   public void restoreLayout() {
   }

   /** A graph without coordinates has no layout to apply. */
   public void applyLayout() {
   }

   public void clear() {
      while (!this.nodes.isEmpty()) {
         this.removeNode((Node)this.nodes.get(this.nodes.size() - 1));
      }
   }

   public boolean contains(Node node) {
      return this.nodes.contains(node);
   }

   public int edgeIndex(Edge edge) {
      return this.edges.indexOf(edge);
   }

   public int edgeCount() {
      return this.edges.size();
   }

   public int indexOf(Node node) {
      return this.nodes.indexOf(node);
   }

   public int nodeCount() {
      return this.nodes.size();
   }

   public app.reflect.NodeCursor nodes() {
      return new ListCursor(this.nodes);
   }

   public Node firstNode() {
      return this.nodes.isEmpty() ? null : (Node)this.nodes.get(0);
   }

   public DataMap getDataMap(Object key) {
      return (DataMap)this.dataMaps.get(key);
   }

   public NodeCursor getNodeCursor() {
      final app.reflect.NodeCursor nodes = this.nodes();
      return new NodeCursor() {
         public boolean isValid() {
            return nodes.ok();
         }

         public void next() {
            nodes.next();
         }

         public Node current() {
            return nodes.node();
         }
      };
   }

   public EdgeCursor edges() {
      return new EdgeCursor(this.edges);
   }

   public void addGraphListener(GraphListener listener) {
      this.listeners.add(listener);
   }

   public void removeGraphListener(GraphListener listener) {
      this.listeners.remove(listener);
   }

   /** Tells the listeners that a batch of changes begins. */
   public void firePreEvent() {
      this.fireGraphEvent(GraphEvent.PRE_EVENT, null);
   }

   /** Tells the listeners that a batch of changes ends. */
   public void firePostEvent() {
      this.fireGraphEvent(GraphEvent.POST_EVENT, null);
   }

   protected void fireGraphEvent(byte type, Object target) {
      GraphEvent event = new graph.event.GraphEvent(this, type, target);
      for (Object listener : this.listeners.toArray()) {
         ((GraphListener)listener).onGraphEvent(event);
      }
   }
}
