package app.layout;

import app.reflect.DataLookup;
import app.reflect.DataProvider;
import app.geom.Point;
import app.reflect.Edge;
import app.reflect.Node;

/**
 * The layout graph under the name the layering stages use: its data providers, and edges turned around.
 */
public class LayoutGraph extends LayoutGraph2 {
   /** The data provider registered under the key, or null. */
   public DataProvider getDataProvider(Object key) {
      DataLookup lookup = this.lookup(key);
      return lookup instanceof DataProvider ? (DataProvider)lookup : null;
   }

   /** Turns an edge around: its target becomes its source. */
   public void reverseEdge(Edge edge) {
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
      return new Point(this.getX(node) + this.getWidth(node) / 2.0, this.getY(node) + this.getHeight(node) / 2.0);
   }
}
