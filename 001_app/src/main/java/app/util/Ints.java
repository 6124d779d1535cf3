package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting and comparing helpers.
 */
public final class Ints {
   private Ints() {
   }

   public static void sort(List list, Comparator comparator) {
      Collections.sort(list, comparator);
   }
}
