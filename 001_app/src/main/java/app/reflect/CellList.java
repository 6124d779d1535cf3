package app.reflect;

import java.util.ArrayList;

import k.graph.CellCursor;
import k.graph.Graph;

/**
 * A list of nodes.
 */
public class CellList extends ArrayList {
   public CellList() {
   }

   public CellList(Node node) {
      this.add(node);
   }

   public CellList(Cursor cursor) {
      for (; cursor.hasMore(); cursor.advance()) {
         this.add(cursor.next());
      }
   }

   public Node first() {
      return (Node)this.get(0);
   }

   public CellCursor cursor() {
      return new CellCursor(this);
   }

   /** The graph the nodes of the list belong to: the owner of the first node. */
   public Graph owner() {
      return this.isEmpty() ? null : this.first().getOwner();
   }
}
