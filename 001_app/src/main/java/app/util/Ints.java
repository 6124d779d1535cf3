/*
 * Static ordering helpers: a three-way double comparison and an in-place list sort with a caller's
 * comparator.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting and comparing helpers.
 */
public class Ints {
   protected Ints() {
   }

   public static int compare(double first, double second) {
      return Double.compare(first, second);
   }

   public static void sort(List list, Comparator comparator) {
      Collections.sort(list, comparator);
   }
}
