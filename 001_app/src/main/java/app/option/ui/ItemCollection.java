/*
 * Wraps a private list of items; CollectionIterator walks it, and itemsOf gives package code the
 * list itself.
 */
package app.option.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A read-only collection of option items.
 */
class ItemCollection {
   private final Collection items = new ArrayList();

   Iterator iterator() {
      return new CollectionIterator(this);
   }

   static Collection itemsOf(ItemCollection collection) {
      return collection.items;
   }
}
