/*
 * Read-only iterator over the items that ItemCollection.itemsOf returns, taken at construction. It
 * forwards hasNext and next, and remove always throws UnsupportedOperationException.
 */
package app.option.ui;

import java.util.Iterator;

class CollectionIterator implements Iterator {
   final Iterator delegate;
   private final ItemCollection collection;

   CollectionIterator(ItemCollection collection) {
      this.collection = collection;
      this.delegate = ItemCollection.itemsOf(this.collection).iterator();
   }

   public void remove() {
      throw new UnsupportedOperationException();
   }

   public boolean hasNext() {
      return this.delegate.hasNext();
   }

   public Object next() {
      return this.delegate.next();
   }
}
