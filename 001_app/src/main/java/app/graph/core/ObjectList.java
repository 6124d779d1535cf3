package app.graph.core;

import java.util.ArrayList;

import app.reflect.ObjectIterator;

/**
 * A list of objects, filled from a cursor.
 */
public class ObjectList extends ArrayList {
   public ObjectList() {
   }

   public ObjectList(ObjectIterator cursor) {
      // Reads until the cursor is invalid, which leaves the cursor past its end.
      for (; cursor.valid(); cursor.next()) {
         this.add(cursor.current());
      }
   }

   public Object first() {
      // Also gives null when the first stored item is itself null.
      return this.isEmpty() ? null : this.get(0);
   }
}
