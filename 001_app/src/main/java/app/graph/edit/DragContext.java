package app.graph.edit;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

import app.reflect.Node;

/**
 * Drops of views into editor views: the flavors it takes, the listener of the running drag, the
 * handlers of the views, and what a dropped view becomes: a node at the drop point.
 */
public class DragContext {
   /**
    * The flavor for Item objects; getFlavors lists it before plain text.
    */
   private static final DataFlavor PRIMARY = new DataFlavor(Item.class, "graph element view");
   private final ItemTransfer primary = new ItemTransfer(PRIMARY);
   private final ItemTransfer secondary = new ItemTransfer(DataFlavor.stringFlavor);
   /**
    * Keyed by canvas; holderFor gives null for a canvas that has no holder.
    */
   private final Map holders = new HashMap();
   private DropTargetListener activeListener;
   private Object dragSource;
   private boolean feedbackEnabled = true;

   /** The listener that routes the drops of a view by flavor, with a graph drop listener for views. */
   public DropDispatcher createDispatcher(EventWrapper canvas) {
      // Only the view flavor gets a listener here; the clearer goes to the dispatcher.
      DropDispatcher dispatcher = new DropDispatcher(this, new DragEndClearer(this));
      dispatcher.register(PRIMARY, new GraphDropListener(this, canvas));
      return dispatcher;
   }

   public boolean isFeedbackEnabled() {
      return this.feedbackEnabled;
   }

   public ItemHolder holderFor(EventWrapper canvas) {
      return (ItemHolder)this.holders.get(canvas);
   }

   /** The data of a transfer: the view it carries, or its text. */
   public Object convert(Transferable transferable) {
      try {
         // Prefers the view flavor and otherwise asks for text, which throws when the transfer has
         // no text either.
         return transferable.isDataFlavorSupported(PRIMARY) ? transferable.getTransferData(PRIMARY) : transferable.getTransferData(DataFlavor.stringFlavor);
      } catch (Exception e) {
         return null;
      }
   }

   /** Puts a node for the dropped view at the drop point; true when it was put. */
   public boolean dropItem(EventWrapper canvas, Item item, double x, double y) {
      // A null item, such as one from a failed convert, puts nothing.
      if (item == null) {
         return false;
      }
      Node node = canvas.getGraph().createNode();
      ItemView view = canvas.getGraph().viewFor(node);
      // Centres the view on the drop point: a 40 by 20 view dropped at (100,100) gets its corner
      // at (80,90).
      view.setBounds(x - view.getWidth() / 2, y - view.getHeight() / 2, view.getWidth(), view.getHeight());
      // The new node becomes selected; the selection of other nodes is left as it is.
      canvas.getGraph().setSelected(node, true);
      return true;
   }

   public void afterDrop(EventWrapper canvas) {
      // The drag source is cleared before the view is refreshed.
      this.dragSource = null;
      canvas.updateView();
   }

   /**
    * These static accessors take the context, so package helpers can reach its private state.
    */
   static DropTargetListener activeListener(DragContext context) {
      return context.activeListener;
   }

   static void setActiveListener(DragContext context, DropTargetListener listener) {
      context.activeListener = listener;
   }

   static ItemTransfer primaryHandler(DragContext context) {
      return context.primary;
   }

   static ItemTransfer secondaryHandler(DragContext context) {
      return context.secondary;
   }

   static DataFlavor primaryFlavor() {
      return PRIMARY;
   }

   static DataFlavor secondaryFlavor() {
      return DataFlavor.stringFlavor;
   }

   /**
    * A new array on each call, so callers cannot change a shared one.
    */
   static DataFlavor[] getFlavors() {
      return new DataFlavor[] {PRIMARY, DataFlavor.stringFlavor};
   }

   /**
    * True if the event offers any of the flavors; an empty array gives false.
    */
   static boolean accepts(DropTargetDragEvent event, DataFlavor[] flavors) {
      for (DataFlavor flavor : flavors) {
         if (event.isDataFlavorSupported(flavor)) {
            return true;
         }
      }
      return false;
   }

   static boolean accepts(DropTargetDropEvent event, DataFlavor[] flavors) {
      for (DataFlavor flavor : flavors) {
         if (event.isDataFlavorSupported(flavor)) {
            return true;
         }
      }
      return false;
   }

   static void setDragSource(DragContext context, Object source) {
      context.dragSource = source;
   }

   /**
    * Tests the canvas's graph at a world point.
    */
   static HitResult hitTest(EventWrapper canvas, double x, double y) {
      return HitResult.at(canvas.getGraph(), x, y);
   }
}
