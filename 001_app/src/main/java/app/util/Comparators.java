package app.util;

/**
 * The number comparisons under the name the edge sorter uses.
 */
public final class Comparators extends Comparisons {
   /**
    * No instances. Use the static compare inherited from Comparisons.
    */
   private Comparators() {
   }
}
