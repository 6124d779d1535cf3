/*
 * A list of shapes that hands out a cursor walking them from first to last.
 */
package app.graph.edit;

import java.util.ArrayList;

import app.graph.base.Cursor;

/**
 * The shapes a snap handler repaints.
 */
class ShapeList extends ArrayList {
   Cursor cursor() {
      // Copying to an array first means shapes added or removed later do not change a cursor
      // already made.
      final Object[] shapes = this.toArray();
      return new Cursor() {
         private int position;

         public boolean ok() {
            return this.position < shapes.length;
         }

         public Object current() {
            return shapes[this.position];
         }

         public void next() {
            this.position++;
         }
      };
   }
}
