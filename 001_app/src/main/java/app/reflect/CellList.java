package app.reflect;

import java.util.ArrayList;

import k.graph.CellCursor;
import k.graph.Graph;

/**
 * A list of nodes.
 */
public class CellList extends ArrayList implements k.A.W {
   private ListCell firstCell;
   private ListCell lastCell;

   public CellList() {
   }

   public CellList(Node node) {
      this.add(node);
   }

   public CellList(Cursor cursor) {
      // Takes the current node before advancing; the cursor is used up afterwards.
      for (; cursor.hasMore(); cursor.advance()) {
         this.add(cursor.next());
      }
   }

   /** Adds a node and gives the cell that holds it. */
   public ListCell cellFor(Node node) {
      // The node also goes into the array part, so size and get see it.
      this.add(node);
      ListCell cell = new ListCell(node);
      if (this.lastCell == null) {
         this.firstCell = cell;
      } else {
         this.lastCell.link(cell);
      }
      this.lastCell = cell;
      return cell;
   }

   /** Takes a cell out of the list; the cell still leads on to the cell after it. */
   public void pushCell(ListCell cell) {
      // Removes the first entry equal to the node from the array part.
      this.remove(cell.element());
      if (cell == this.firstCell) {
         this.firstCell = cell.next();
      }
      if (cell == this.lastCell) {
         this.lastCell = cell.prev();
      }
      cell.unlink();
   }

   public ListCell firstCell() {
      return this.firstCell;
   }

   public Node first() {
      // Throws IndexOutOfBoundsException on an empty list.
      return (Node)this.get(0);
   }

   public NodeCursor nodes() {
      return new app.graph.core.ListCursor(this);
   }

   public void reverse() {
      java.util.Collections.reverse(this);
   }

   public CellCursor cursor() {
      return new CellCursor(this);
   }

   /** The graph the nodes of the list belong to: the owner of the first node. */
   public Graph owner() {
      // An empty list has no owner, so null is given.
      return this.isEmpty() ? null : this.first().getOwner();
   }
}
