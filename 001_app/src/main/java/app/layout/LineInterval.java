package app.layout;

/**
 * An axis-parallel segment: its extent runs along x when it is horizontal, else along y.
 */
class LineInterval {
   private final double minimum;
   private final double maximum;

   /** <code>fast</code> asks for no more than the extent, which is all this interval keeps. */
   LineInterval(double startX, double startY, double endX, double endY, boolean fast) {
      // Equal y at both ends counts as horizontal, so a single point is measured along x.
      boolean horizontal = startY == endY;
      double start = horizontal ? startX : startY;
      double end = horizontal ? endX : endY;
      // Ordered with min and max, so the interval is the same whichever end comes first.
      this.minimum = Math.min(start, end);
      this.maximum = Math.max(start, end);
   }

   public double getMinimum() {
      return this.minimum;
   }

   public double getMaximum() {
      return this.maximum;
   }
}
