package app.graph.geom;

/**
 * The size pair under the name the size bounds use.
 */
public class DoublePoint extends k.geom.DoublePoint {
   /**
    * Width and height go to the base pair unchanged, in that order.
    */
   public DoublePoint(double width, double height) {
      super(width, height);
   }
}
