package app.layout.grid;

import java.util.ArrayList;
import java.util.List;

import app.layout.LayoutGraph2;

/**
 * The rows and columns a graph is laid out in, kept as a property of the graph.
 */
public class Grid {
   /**
    * The class object itself is the property key, so it is distinct from any string key.
    */
   private static final Object KEY = Grid.class;
   private final List rows = new ArrayList();
   private final List columns = new ArrayList();

   public static Grid getGrid(LayoutGraph2 graph) {
      return (Grid)graph.getProperty(KEY);
   }

   public static void setGrid(LayoutGraph2 graph, Grid grid) {
      graph.setProperty(KEY, grid);
   }

   public List getRows() {
      return this.rows;
   }

   public List getColumns() {
      return this.columns;
   }
}
