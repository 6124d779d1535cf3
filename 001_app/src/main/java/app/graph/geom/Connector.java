package app.graph.geom;

/**
 * The point type under the name the snapping classes use.
 */
public class Connector extends app.geom.Connector {
   /**
    * Adds nothing: both coordinates go to the base point as given.
    */
   public Connector(double x, double y) {
      super(x, y);
   }
}
