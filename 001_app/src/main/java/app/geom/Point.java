package app.geom;

/**
 * A point, under the name the port sorting uses.
 */
public class Point extends Connector {
   /**
    * The coordinates go to Connector. moveBy on a Point returns a plain Connector.
    */
   public Point(double x, double y) {
      super(x, y);
   }
}
