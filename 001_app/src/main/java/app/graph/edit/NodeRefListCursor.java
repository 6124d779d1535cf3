/*
 * Walks a list of node references by index in either direction, starting at the first element.
 */
package app.graph.edit;

import java.util.List;

/**
 * A cursor over the node references of a list, both ways.
 */
final class NodeRefListCursor implements ElementCursor {
   private final List list;
   /**
    * Starts at 0. next and prev can move past either end, and valid reports whether the position
    * is inside the list.
    */
   private int position;

   NodeRefListCursor(List list) {
      this.list = list;
   }

   public boolean valid() {
      return this.position >= 0 && this.position < this.list.size();
   }

   public NodeRef current() {
      return (NodeRef)this.list.get(this.position);
   }

   public void next() {
      this.position++;
   }

   public void prev() {
      this.position--;
   }

   /**
    * On an empty list this gives -1, so valid is false.
    */
   public void toLast() {
      this.position = this.list.size() - 1;
   }
}
