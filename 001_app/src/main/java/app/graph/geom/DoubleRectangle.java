package app.graph.geom;

/**
 * A rectangle with double coordinates.
 */
public class DoubleRectangle {
   private final double x;
   private final double y;
   private final double width;
   private final double height;

   public DoubleRectangle(double x, double y, double width, double height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public double x() {
      return this.x;
   }

   public double y() {
      return this.y;
   }

   public double width() {
      return this.width;
   }

   public double height() {
      return this.height;
   }
}
