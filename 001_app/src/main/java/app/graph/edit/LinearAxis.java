package app.graph.edit;

import app.graph.scale.Axis;

/**
 * An axis scaled along the animation, forwards or reversed.
 */
final class LinearAxis implements Axis {
   private final boolean reversed;
   private double position;

   LinearAxis(boolean reversed) {
      this.reversed = reversed;
   }

   public void applyScale(double scale) {
      // A reversed axis turns 0.25 into 0.75, so it ends where a forward one starts.
      this.position = this.reversed ? 1.0 - scale : scale;
   }
}
