package app.geom;

/**
 * The point type under the name the paste action uses.
 */
public class Connector extends graph.geom.Connector {
   public Connector() {
      super(0.0, 0.0);
   }

   public Connector(double x, double y) {
      super(x, y);
   }
}
