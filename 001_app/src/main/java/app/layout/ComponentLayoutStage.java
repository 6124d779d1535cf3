package app.layout;

import app.geom.Connector;
import app.geom.DoubleRectangle;
import app.reflect.CellList;
import app.reflect.EdgeList;
import app.reflect.NodeCursor;

/**
 * Lays out the connected parts of a graph each on its own with the core layouter, then arranges
 * them; the parts may snap to a grid.
 */
public class ComponentLayoutStage extends LayoutStage {
   /**
    * Starts at 0.
    */
   private double gridSpacing;
   private Object layoutOptions = "default";

   public ComponentLayoutStage() {
   }

   public ComponentLayoutStage(EdgeRouter coreLayouter) {
      super(coreLayouter);
   }

   public boolean canLayout(LayoutGraph2 graph) {
      // Without a core layouter, any graph is accepted.
      return this.getCoreLayouter() == null || this.getCoreLayouter().canLayout(graph);
   }

   public void doLayout(LayoutGraph2 graph) {
      this.doLayoutCore(graph);
   }

   public Object getLayoutOptions() {
      return this.layoutOptions;
   }

   public double getGridSpacing() {
      return this.gridSpacing;
   }

   /** Moves the nodes of a part so that its bounds start at the location. */
   protected void arrange(LayoutGraph2 graph, CellList nodes, EdgeList edges, Connector location, DoubleRectangle bounds) {
      // E.g. bounds at (10,20) and location (100,50) give dx 90 and dy 30. Every node moves by the
      // same offset, so the part keeps its shape.
      double dx = location.x - bounds.getX();
      double dy = location.y - bounds.getY();
      for (NodeCursor cursor = nodes.nodes(); cursor.ok(); cursor.next()) {
         graph.setLocation(cursor.node(), graph.getX(cursor.node()) + dx, graph.getY(cursor.node()) + dy);
      }
   }
}
