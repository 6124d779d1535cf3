package k.k;

import java.awt.geom.Point2D;
import javax.swing.JPanel;

/**
 * A component that shows a view graph: <code>J_5</code> the graph, <code>J_21</code> the zoom and
 * <code>k_12</code> the world point at its top left corner.
 */
public class GraphCanvas extends JPanel {
   private final G0 graph;
   /**
    * With zoom 1 and the view point at the origin, world and screen coordinates match until either
    * changes.
    */
   protected double zoom = 1.0;
   protected final Point2D.Double viewPoint = new Point2D.Double();

   public GraphCanvas(G0 graph) {
      this.graph = graph;
   }

   public G0 J_5() {
      return this.graph;
   }

   public double J_21() {
      return this.zoom;
   }

   /**
    * This gives the live point itself, so changing it moves the view.
    */
   public Point2D k_12() {
      return this.viewPoint;
   }
}
