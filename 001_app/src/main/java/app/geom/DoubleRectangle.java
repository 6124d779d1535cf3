package app.geom;

/**
 * A rectangle with double coordinates, under the name the layout stages use.
 */
public class DoubleRectangle extends java.awt.geom.Rectangle2D.Double {
   /**
    * As in Rectangle2D, x and y give the upper-left corner, and width and height extend from it.
    */
   public DoubleRectangle(double x, double y, double width, double height) {
      super(x, y, width, height);
   }
}
