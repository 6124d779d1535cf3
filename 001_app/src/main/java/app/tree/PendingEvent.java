/*
 * Keeps a tree model event with a kind code and later sends it to every TreeModelListener in a
 * list.
 */
package app.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree model event held back while a batch of changes runs: 0 removed, 1 inserted, 2 changed.
 */
final class PendingEvent {
   final TreeModelEvent event;
   private final byte kind;

   PendingEvent(TreeModelEvent event, byte kind) {
      this.event = event;
      this.kind = kind;
   }

   void dispatch(List listeners) {
      // Iterates over an array copy, so listeners may add or remove themselves during dispatch.
      for (Object each : listeners.toArray()) {
         TreeModelListener listener = (TreeModelListener)each;
         // Codes other than 0 and 1 all count as changes.
         if (this.kind == 0) {
            listener.treeNodesRemoved(this.event);
         } else if (this.kind == 1) {
            listener.treeNodesInserted(this.event);
         } else {
            listener.treeNodesChanged(this.event);
         }
      }
   }
}
