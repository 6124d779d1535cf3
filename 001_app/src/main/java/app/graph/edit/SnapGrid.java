package app.graph.edit;

/**
 * A grid of two axes that positions snap to.
 */
public class SnapGrid {
   private final GridAxis primary;
   private final GridAxis secondary;

   public SnapGrid(double primarySpacing, double secondarySpacing) {
      this.primary = new GridAxis(primarySpacing);
      this.secondary = new GridAxis(secondarySpacing);
   }

   static GridAxis getPrimaryAxis(SnapGrid grid) {
      return grid.primary;
   }

   static GridAxis getSecondaryAxis(SnapGrid grid) {
      return grid.secondary;
   }

   /** The lines of one axis, a spacing apart. */
   static final class GridAxis {
      private final double spacing;

      GridAxis(double spacing) {
         this.spacing = spacing;
      }

      /** The grid line nearest to a distance. */
      double toValue(double distance) {
         // Rounds half up: spacing 10 turns 23 into 20, 25 into 30 and -25 into -20.
         return Math.round(distance / this.spacing) * this.spacing;
      }

      /** A distance on the grid as pixels of the grid: the distance itself. */
      double toPixel(double distance) {
         // No scaling; grid distances are already pixels.
         return distance;
      }
   }
}
