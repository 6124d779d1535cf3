package app.graph.edit;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes the data of one flavor out of drag and drop events.
 */
public class ItemTransfer {
   private final DataFlavor flavor;

   public ItemTransfer(DataFlavor flavor) {
      this.flavor = flavor;
   }

   public boolean supportsFlavor(DropTargetDragEvent event) {
      // Asks the event, so the answer can change as the drag goes on.
      return event.isDataFlavorSupported(this.flavor);
   }

   public boolean acceptsDrag(DropTargetDragEvent event) {
      return this.supportsFlavor(event);
   }

   public boolean acceptsDrop(DropTargetDropEvent event) {
      return event.isDataFlavorSupported(this.flavor);
   }

   /** The dropped data, or null when it cannot be had. */
   public Object transferData(DropTargetDropEvent event) {
      // Any exception, such as an unsupported flavor or an I/O failure, gives null, so a caller
      // cannot tell a failure from null data.
      try {
         return event.getTransferable().getTransferData(this.flavor);
      } catch (Exception e) {
         return null;
      }
   }

   /** The dragged data, or null while the drag does not show it. */
   public Object findItem(DropTargetDragEvent event) {
      // The data may not be readable until the drop; any exception while dragging also gives null.
      try {
         return event.getTransferable().getTransferData(this.flavor);
      } catch (Exception e) {
         return null;
      }
   }

   public Object findItem(DropTargetDropEvent event) {
      // The same as transferData for a drop.
      return this.transferData(event);
   }
}
