package app.graph.edit;

/**
 * Ranges that do not change with the animation.
 */
final class RangeDefaults {
   /**
    * Both ignore the scale; they are two distinct objects, told apart by identity.
    */
   static final Range2 DEFAULT_RANGE = scale -> {
   };
   static final Range2 ALT_RANGE = scale -> {
   };

   private RangeDefaults() {
   }
}
