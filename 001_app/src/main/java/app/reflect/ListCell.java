package app.reflect;

/**
 * A cell of a linked node list: the element and the cells before and after it.
 */
public class ListCell {
   private final Object element;
   private ListCell prev;
   private ListCell next;

   ListCell(Object element) {
      this.element = element;
   }

   public Object element() {
      return this.element;
   }

   public ListCell next() {
      return this.next;
   }

   public ListCell prev() {
      return this.prev;
   }

   void link(ListCell following) {
      this.next = following;
      following.prev = this;
   }

   /** Joins the neighbours of this cell; its own links stay, so a walk can go on from it. */
   void unlink() {
      if (this.prev != null) {
         this.prev.next = this.next;
      }
      if (this.next != null) {
         this.next.prev = this.prev;
      }
   }
}
