package app.graph.edit;

/**
 * A point that dragged items snap to within its radius, weighted against other points.
 */
public class SnapPoint {
   private boolean enabled = true;
   private double radius;
   private double weight;
   private double offset;
   /**
    * Scale starts at 1 and the point starts enabled; radius, weight and offset start at 0.
    */
   private double scale = 1.0;
   private double x;
   private double y;

   /** Adds the square within the radius of the point to the rectangle. */
   public void measure(java.awt.geom.Rectangle2D rect) {
      // Radius 5 at (10, 10) adds the square from (5, 5) to (15, 15); radius 0 adds just the
      // point.
      app.graph.geom.RectUtil.union(new java.awt.geom.Rectangle2D.Double(this.x - this.radius, this.y - this.radius, 2 * this.radius, 2 * this.radius), rect, rect);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public double getRadius() {
      return this.radius;
   }

   public void setRadius(double radius) {
      this.radius = radius;
   }

   public double getWeight() {
      return this.weight;
   }

   public void setWeight(double weight) {
      this.weight = weight;
   }

   public double getOffset() {
      return this.offset;
   }

   public void setOffset(double offset) {
      this.offset = offset;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(double scale) {
      this.scale = scale;
   }
}
