package app.reflect;

/**
 * Walks the cells of an item list: current() gives the item, next() moves on.
 */
public class ItemCursor {
   private ListCell cell;

   ItemCursor(ListCell cell) {
      this.cell = cell;
   }

   public boolean isValid() {
      return this.cell != null;
   }

   public boolean ok() {
      return this.isValid();
   }

   public Object current() {
      // Throws NullPointerException once isValid is false.
      return this.cell.getValue();
   }

   public void next() {
      // Moves to the following cell, or to null at the end.
      this.cell = this.cell.next();
   }

   ListCell cell() {
      return this.cell;
   }
}
