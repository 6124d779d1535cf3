package app.graph.geom;

/**
 * The rectangle with double coordinates under the name the edge feedback uses.
 */
public class DoubleRectangle extends app.geom.DoubleRectangle {
   public DoubleRectangle(double x, double y, double width, double height) {
      super(x, y, width, height);
   }

   /**
    * x(), y(), width() and height() only pass on the base getters' values.
    */
   public double x() {
      return this.getX();
   }

   public double y() {
      return this.getY();
   }

   public double width() {
      return this.getWidth();
   }

   public double height() {
      return this.getHeight();
   }
}
