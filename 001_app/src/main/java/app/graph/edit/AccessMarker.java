package app.graph.edit;

/**
 * Marks the package constructors that the navigation panel calls.
 */
final class AccessMarker {
   /**
    * The private constructor means no instance is made; only the type is used.
    */
   private AccessMarker() {
   }
}
