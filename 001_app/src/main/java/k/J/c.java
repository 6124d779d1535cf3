/*
 * An immutable width and height, set when made and read back through its getters.
 */
package k.J;

/**
 * A size: width and height.
 */
public class c {
   private final double width;
   private final double height;

   public c(double width, double height) {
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
