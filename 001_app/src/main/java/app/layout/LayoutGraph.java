package app.layout;

import app.reflect.DataLookup;
import app.reflect.DataProvider;
import app.geom.Connector;
import app.geom.Point;
import app.reflect.EdgeMap;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * The layout graph under the name the layering stages use: its data providers, and edges turned around.
 */
public class LayoutGraph extends LayoutGraph2 implements app.reflect.Graph {
   /**
    * Keyed by the edge object itself, not by equals.
    */
   private final java.util.Map paths = new java.util.IdentityHashMap();

   /** The data provider registered under the key, or null. */
   public DataProvider getDataProvider(Object key) {
      DataLookup lookup = this.lookup(key);
      // A lookup under the key that is not a DataProvider also yields null.
      return lookup instanceof DataProvider ? (DataProvider)lookup : null;
   }

   /** Turns an edge around: its target becomes its source. */
   public void reverseEdge(Edge edge) {
      // Both ends are read before the call, so the swap does not see half-changed ends.
      this.setEndpoints(edge, edge.target(), edge.source());
   }

   /** Where an edge leaves its source: the centre of the source node's box. */
   public Point getSourcePoint(Edge edge) {
      return this.centerOf(edge.source());
   }

   /** Where an edge enters its target: the centre of the target node's box. */
   public Point getTargetPoint(Edge edge) {
      return this.centerOf(edge.target());
   }

   private Point centerOf(Node node) {
      // E.g. a box at (10,20) of size 30×40 has its centre at (25,40).
      return new Point(this.getX(node) + this.getWidth(node) / 2.0, this.getY(node) + this.getHeight(node) / 2.0);
   }

   public void addDataProvider(Object key, DataProvider provider) {
      // Shares the lookups of LayoutGraph2; a provider under an existing key replaces it.
      this.addDataLookup(key, provider);
   }

   public void removeDataProvider(Object key) {
      this.removeDataLookup(key);
   }

   public EdgeMap createEdgeMap() {
      return new EdgeMap();
   }

   /**
    * There is nothing to release here.
    */
   public void disposeEdgeMap(EdgeMap map) {
   }

   /** The larger side of a node's box. */
   public double getNodeSize(Node node) {
      // E.g. a 30×40 box gives 40.
      return Math.max(this.getWidth(node), this.getHeight(node));
   }

   public void setLocation(Node node, Connector location) {
      this.setLocation(node, location.x, location.y);
   }

   /** Gives an edge other ends. */
   public void changeEdge(Edge edge, Node source, Node target) {
      this.setEndpoints(edge, source, target);
   }

   public void reinsertEdge(Edge edge) {
      this.reInsertEdge(edge);
   }

   /** The bend points of an edge's route, none when it was never set. */
   public java.util.List getPath(Edge edge) {
      java.util.List path = (java.util.List)this.paths.get(edge);
      // The stored list is returned itself, so changing it changes the route. The empty default is
      // immutable, and adding to it throws UnsupportedOperationException.
      return path == null ? java.util.List.of() : path;
   }

   public void setPath(Edge edge, java.util.List path) {
      // Stored as given, not copied; null makes the path read as empty.
      this.paths.put(edge, path);
   }
}
