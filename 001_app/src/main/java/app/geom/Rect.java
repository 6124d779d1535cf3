package app.geom;

/**
 * A rectangle, under the name the routing classes use.
 */
public class Rect extends DoubleRectangle {
   /**
    * Same x, y, width, height order as DoubleRectangle. LineSegment.intersects takes this type.
    */
   public Rect(double x, double y, double width, double height) {
      super(x, y, width, height);
   }
}
