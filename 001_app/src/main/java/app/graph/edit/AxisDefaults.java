package app.graph.edit;

import app.graph.scale.Axis;

/**
 * An axis that does not change with the animation.
 */
final class AxisDefaults {
   /**
    * The lambda ignores its scale, so this axis never changes.
    */
   static final Axis DEFAULT_AXIS = scale -> {
   };

   private AxisDefaults() {
   }
}
