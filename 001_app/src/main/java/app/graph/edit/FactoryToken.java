package app.graph.edit;

/**
 * Marks the package constructor of the element factories.
 */
final class FactoryToken {
   /**
    * No instance can be made; only the type itself is used.
    */
   private FactoryToken() {
   }
}
