package k.geom;

/**
 * A pair of doubles, used as a size: width and height.
 */
public class DoublePoint {
   private final double width;
   private final double height;

   /**
    * Width comes first, then height; neither changes once made.
    */
   public DoublePoint(double width, double height) {
      this.width = width;
      this.height = height;
   }

   public double getWidth() {
      return this.width;
   }

   public double getHeight() {
      return this.height;
   }
}
