package app.option.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A read-only collection of option items.
 */
class ItemCollection {
   private final Collection items = new ArrayList();

   void add(Object item) {
      this.items.add(item);
   }

   Iterator iterator() {
      return new CollectionIterator(this);
   }

   static Collection itemsOf(ItemCollection collection) {
      return collection.items;
   }
}
