package k.geom;

/**
 * Insets of a rectangle: the space on each of its four sides.
 */
public class BoundsRect {
   public final double top;
   public final double left;
   public final double bottom;
   public final double right;

   /**
    * The arguments go top, left, bottom, right, so swapping two of them swaps those sides.
    */
   public BoundsRect(double top, double left, double bottom, double right) {
      this.top = top;
      this.left = left;
      this.bottom = bottom;
      this.right = right;
   }
}
