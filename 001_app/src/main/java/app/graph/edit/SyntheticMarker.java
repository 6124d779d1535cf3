package app.graph.edit;

/**
 * Marks the package constructors that other classes of the package call.
 */
final class SyntheticMarker {
   /**
    * Private, so no instance can be made outside this class.
    */
   private SyntheticMarker() {
   }
}
