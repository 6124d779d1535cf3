/*
 * Null-aware equality helpers: two nulls are equal, and a null never equals a non-null value.
 */
package app.option.ui;

final class ValueUtil {
   private ValueUtil() {
   }

   static boolean equal(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   static boolean differs(Object first, Object second) {
      return !equal(first, second);
   }
}
