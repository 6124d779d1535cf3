package app.layout;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import app.geom.Connector;
import app.reflect.DataLookup;
import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;

/**
 * A graph to lay out: each node has a box, and the graph carries the data lookups and properties
 * that layout stages read. Nodes and edges can be hidden for a while and shown again.
 */
public class LayoutGraph2 extends k.graph.Graph {
   /**
    * Keyed by node identity. Hiding a node leaves its box here, so it keeps the box when shown
    * again.
    */
   private final Map boxes = new IdentityHashMap();
   private final Map lookups = new HashMap();
   private final Map properties = new HashMap();

   private Rectangle2D boxOf(Node node) {
      // A node gets a 30×30 box at (0,0) the first time any box method touches it, even a getter.
      Rectangle2D box = (Rectangle2D)this.boxes.get(node);
      if (box == null) {
         box = new Rectangle2D.Double(0.0, 0.0, 30.0, 30.0);
         this.boxes.put(node, box);
      }
      return box;
   }

   public boolean isEmpty() {
      return this.nodeCount() == 0;
   }

   public double getX(Node node) {
      return this.boxOf(node).getX();
   }

   public double getY(Node node) {
      return this.boxOf(node).getY();
   }

   public double getWidth(Node node) {
      return this.boxOf(node).getWidth();
   }

   public double getHeight(Node node) {
      return this.boxOf(node).getHeight();
   }

   /** The upper left corner of a node's box. */
   public Connector getLocation(Node node) {
      return new Connector(this.getX(node), this.getY(node));
   }

   public void setLocation(Node node, double x, double y) {
      Rectangle2D box = this.boxOf(node);
      // Width and height are kept.
      box.setRect(x, y, box.getWidth(), box.getHeight());
   }

   public void setSize(Node node, double width, double height) {
      Rectangle2D box = this.boxOf(node);
      // The position is kept.
      box.setRect(box.getX(), box.getY(), width, height);
   }

   /** The bounds of the boxes of the shown nodes. */
   public Rectangle getBoundingBox() {
      Rectangle2D bounds = null;
      for (NodeCursor nodes = this.nodes(); nodes.ok(); nodes.next()) {
         Rectangle2D box = this.boxOf(nodes.node());
         if (bounds == null) {
            // The first box is copied so that widening the bounds leaves the node's own box
            // unchanged.
            bounds = (Rectangle2D)box.clone();
         } else {
            bounds.add(box);
         }
      }
      // With no nodes, width and height are -1, which Rectangle treats as empty. getBounds rounds
      // outward, e.g. (0.5,0.5,30,30) gives (0,0,31,31).
      return bounds == null ? new Rectangle(0, 0, -1, -1) : bounds.getBounds();
   }

   public DataLookup lookup(Object key) {
      return (DataLookup)this.lookups.get(key);
   }

   public void addDataLookup(Object key, DataLookup lookup) {
      // A later lookup under the same key replaces the earlier one.
      this.lookups.put(key, lookup);
   }

   public void removeDataLookup(Object key) {
      this.lookups.remove(key);
   }

   public Object getProperty(Object key) {
      return this.properties.get(key);
   }

   public void setProperty(Object key, Object value) {
      this.properties.put(key, value);
   }

   public NodeMap createNodeMap() {
      return new NodeMap();
   }

   /**
    * There is nothing to release here.
    */
   public void disposeNodeMap(NodeMap map) {
   }

   /** Takes a node out of the graph until it is shown again; its edges go with it. */
   public void hideNode(Node node) {
      this.removeNode(node);
   }

   public void unhideNode(Node node) {
      this.reInsertNode(node);
   }

   public void hideEdge(Edge edge) {
      this.removeEdge(edge);
   }

   public void unhideEdge(Edge edge) {
      this.reInsertEdge(edge);
   }
}
