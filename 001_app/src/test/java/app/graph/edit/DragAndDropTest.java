/*
 * Checks two drop listeners without a display: each transfer reaches a listener as a drag enter
 * and then a drop, and every dropComplete result goes into one list shared by both parts. The
 * first part drops a node view onto an editor canvas. The second drops a null payload and then an
 * edge item through a drag context dispatcher, so the list's order ties each result to its drop.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetContext;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.util.ArrayList;
import java.util.List;

import app.reflect.Node;
import org.junit.jupiter.api.Test;

class DragAndDropTest {
   /** The drop target of a window; there is no display here, so it is made without its constructor, which asks for one. */
   private static final class WindowlessTarget extends DropTarget {
      DropTargetContext context() {
         return this.createDropTargetContext();
      }
   }

   /** Whether each drop completed, in order. */
   private final List<Boolean> completed = new ArrayList<>();

   /** Drags a transfer of one flavor onto a point of a view, then drops it there, as AWT tells a drop target. */
   private void dragAndDrop(DropTargetListener target, DataFlavor flavor, Object data, int x, int y) throws Exception {
      // The transfer offers one flavor and hands back the same data whatever flavor is asked for.
      Transferable transfer = new Transferable() {
         public DataFlavor[] getTransferDataFlavors() {
            return new DataFlavor[] {flavor};
         }

         public boolean isDataFlavorSupported(DataFlavor other) {
            return flavor.equals(other);
         }

         public Object getTransferData(DataFlavor other) {
            return data;
         }
      };
      // The serialization constructor runs only Object's constructor, so no DropTarget setup
      // happens; the instance serves just to build a context.
      DropTargetContext context = ((WindowlessTarget)sun.reflect.ReflectionFactory.getReflectionFactory()
            .newConstructorForSerialization(WindowlessTarget.class, Object.class.getDeclaredConstructor()).newInstance()).context();
      // Both events answer the transfer and flavor questions from the transfer itself rather than
      // from the context, and offer copy as both the drop action and the source action.
      target.dragEnter(new DropTargetDragEvent(context, new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
         public Transferable getTransferable() {
            return transfer;
         }

         public DataFlavor[] getCurrentDataFlavors() {
            return transfer.getTransferDataFlavors();
         }

         public boolean isDataFlavorSupported(DataFlavor other) {
            return transfer.isDataFlavorSupported(other);
         }
      });
      target.drop(new DropTargetDropEvent(context, new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
         public Transferable getTransferable() {
            return transfer;
         }

         public DataFlavor[] getCurrentDataFlavors() {
            return transfer.getTransferDataFlavors();
         }

         public boolean isDataFlavorSupported(DataFlavor other) {
            return transfer.isDataFlavorSupported(other);
         }

         // Records the result instead of passing it to the context.
         public void dropComplete(boolean success) {
            DragAndDropTest.this.completed.add(success);
         }
      });
   }

   @Test
   void droppedViewsBecomeSelectedNodesAtTheDropPoint() throws Exception {
      GraphModel graph = new GraphModel();
      EditorCanvas view = new EditorCanvas(graph);
      Realizer template = new Realizer();
      template.setBounds(0, 0, 20, 10);
      this.dragAndDrop(new DragController().createListener(view), DragController.VIEW_FLAVOR, template, 40, 50);
      Node dropped = graph.selectedNodes().next();
      assertEquals(40.0, graph.viewFor(dropped).getX());
      assertEquals(20.0, graph.viewFor(dropped).getWidth());
      // The template stays at x 0 while the dropped node's view is at 40 with the template's width
      // of 20, so the drop does not move the template.
      assertEquals(0.0, template.getX());

      EventWrapper canvas = new EventWrapper(new GraphModel());
      DropTargetListener dispatcher = new DragContext().createDispatcher(canvas);
      // A null payload: this is the drop whose completion must be false.
      this.dragAndDrop(dispatcher, DragContext.primaryFlavor(), null, 0, 0);
      this.dragAndDrop(dispatcher, DragContext.primaryFlavor(), graph.itemFor(graph.createEdge(dropped, graph.createNode())), 15, 15);
      assertEquals(List.of(true, false, true), this.completed);
      assertEquals(0.0, canvas.getGraph().viewFor(canvas.getGraph().firstNode()).getX());
      assertTrue(canvas.getGraph().isSelected(canvas.getGraph().firstNode()));
   }
}
