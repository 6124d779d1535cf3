package app.layout.layering.sorting;

/**
 * An item to sort by its value; trailing items go after all others.
 */
public class SortItem implements Comparable {
   private final double value;
   private final boolean trailing;

   public SortItem(double value, boolean trailing) {
      this.value = value;
      this.trailing = trailing;
   }

   public boolean isTrailing() {
      return this.trailing;
   }

   public int compareTo(Object other) {
      if (this.trailing != ((SortItem)other).trailing) {
         // A trailing item goes after every other item, whatever its value; within each group,
         // Double.compare decides.
         return this.trailing ? 1 : -1;
      }
      return Double.compare(this.value, ((SortItem)other).value);
   }
}
