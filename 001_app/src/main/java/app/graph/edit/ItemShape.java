package app.graph.edit;

/**
 * The kept state of an edge view: its bends at the time it was made.
 */
final class ItemShape implements ElementShape {
   private final Item item;
   private final Object[] bends;

   /**
    * Copies the bend references, so bends added later do not change this shape; the bends
    * themselves are immutable and shared.
    */
   ItemShape(Item item, boolean deep) {
      this.item = item;
      this.bends = new Object[item.partCount()];
      for (int i = 0; i < this.bends.length; i++) {
         this.bends[i] = item.partAt(i);
      }
   }
}
