package app.util;

/**
 * Three-way comparison of numbers, as the sorting comparators use it.
 */
public class Comparisons {
   /**
    * Never overflows the way first minus second does: MIN_VALUE against 1 gives -1.
    */
   public static int compare(int first, int second) {
      return Integer.compare(first, second);
   }

   /**
    * Puts NaN above every number and -0.0 below 0.0.
    */
   public static int compare(double first, double second) {
      return Double.compare(first, second);
   }
}
