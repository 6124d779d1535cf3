/*
 * Walks a copy of the given nodes, so later changes to them do not reach it. next reads the node
 * at the index without moving, advance moves on, and hasMore and hasNext both test the index
 * against the size.
 */
package k.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.reflect.Cursor;
import app.reflect.Node;

/**
 * A cursor over a snapshot of nodes.
 */
public class CellCursor implements Cursor {
   private final List nodes;
   private int position;

   public CellCursor(Collection nodes) {
      this.nodes = new ArrayList(nodes);
   }

   public boolean hasMore() {
      return this.position < this.nodes.size();
   }

   public boolean hasNext() {
      return this.hasMore();
   }

   public void advance() {
      this.position++;
   }

   public Node next() {
      return (Node)this.nodes.get(this.position);
   }

   public int size() {
      return this.nodes.size();
   }
}
