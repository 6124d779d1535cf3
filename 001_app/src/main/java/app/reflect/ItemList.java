package app.reflect;

/**
 * A linked list of items: cells can be walked, replaced, inserted before and removed.
 */
public class ItemList {
   private ListCell first;
   private ListCell last;
   private int size;

   public void add(Object item) {
      ListCell cell = new ListCell(item);
      // The first add sets first as well; later adds link after last.
      if (this.last == null) {
         this.first = cell;
      } else {
         this.last.link(cell);
      }
      this.last = cell;
      this.size++;
   }

   public void append(Object item) {
      this.add(item);
   }

   /** Appends the items of another list; that list stays as it is. */
   public void appendAll(ItemList items) {
      // Only reads the other list's cells and adds copies of their values here.
      for (ListCell cell = items.first; cell != null; cell = cell.next()) {
         this.add(cell.getValue());
      }
   }

   /** Puts an item before a cell of this list and gives the new cell. */
   public ListCell insertBefore(Object item, ListCell before) {
      ListCell cell = new ListCell(item);
      // Read before link changes before's prev, which would lose the old neighbour.
      ListCell previous = before.prev();
      cell.link(before);
      if (previous == null) {
         this.first = cell;
      } else {
         previous.link(cell);
      }
      this.size++;
      return cell;
   }

   public ListCell firstCell() {
      return this.first;
   }

   public ListCell nextCell(ListCell cell) {
      return cell.next();
   }

   public void setValue(ListCell cell, Object item) {
      cell.setElement(item);
   }

   public ItemCursor cursor() {
      return new ItemCursor(this.first);
   }

   /** Takes the cursor's cell out of the list; the cursor can still move on from it. */
   public void removeAt(ItemCursor cursor) {
      this.remove(cursor.cell());
   }

   /**
    * The removed cell keeps its links, so a cursor standing on it can still move on.
    */
   void remove(ListCell cell) {
      if (cell == this.first) {
         this.first = cell.next();
      }
      if (cell == this.last) {
         this.last = cell.prev();
      }
      cell.unlink();
      this.size--;
   }

   /**
    * Drops only the ends and the count; the old cells stay linked to each other.
    */
   public void clear() {
      this.first = null;
      this.last = null;
      this.size = 0;
   }

   public int size() {
      return this.size;
   }

   public boolean contains(Object item) {
      for (ListCell cell = this.first; cell != null; cell = cell.next()) {
         // Compares by identity, not by equals.
         if (cell.getValue() == item) {
            return true;
         }
      }
      return false;
   }
}
