package app.layout;

import app.reflect.DataLookup;
import app.reflect.DataProvider;
import app.reflect.Edge;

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
}
