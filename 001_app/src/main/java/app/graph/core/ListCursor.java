/*
 * Copies the given collection once, so later changes to it don't affect the walk, and moves one
 * index over the copy that any of its cursor interfaces can drive forward or back.
 */
package app.graph.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.reflect.ObjectIterator;

/**
 * A cursor over a snapshot of nodes, edges or other objects, both ways.
 */
public class ListCursor implements ObjectIterator, NodeCursor, EdgeCursor {
   private final List items;
   private int position;

   public ListCursor(Collection items) {
      this.items = new ArrayList(items);
   }

   public boolean valid() {
      // next() and prev() may push the index past either end; current() works only while this
      // holds.
      return this.position >= 0 && this.position < this.items.size();
   }

   public boolean ok() {
      return this.valid();
   }

   public Object current() {
      return this.items.get(this.position);
   }

   public Node node() {
      return (Node)this.current();
   }

   public Edge edge() {
      return (Edge)this.current();
   }

   public void next() {
      this.position++;
   }

   public void prev() {
      this.position--;
   }

   public void reset() {
      this.position = 0;
   }

   /**
    * On an empty snapshot this gives -1, so valid() turns false.
    */
   public void toLast() {
      this.position = this.items.size() - 1;
   }
}
