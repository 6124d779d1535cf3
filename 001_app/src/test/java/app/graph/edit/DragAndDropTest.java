package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import app.reflect.Node;
import org.junit.jupiter.api.Test;

class DragAndDropTest {
   @Test
   void droppedViewsBecomeSelectedNodesAtTheDropPoint() {
      GraphModel graph = new GraphModel();
      EditorCanvas view = new EditorCanvas(graph);
      DragController controller = new DragController();
      controller.createListener(view);
      Realizer template = new Realizer();
      template.setBounds(0, 0, 20, 10);
      assertTrue(controller.dropItem(view, template, 40, 50));
      Node dropped = graph.selectedNodes().next();
      assertEquals(40.0, graph.viewFor(dropped).getX());
      assertEquals(20.0, graph.viewFor(dropped).getWidth());
      assertEquals(0.0, template.getX());

      EventWrapper canvas = new EventWrapper(new GraphModel());
      DragContext context = new DragContext();
      context.createDispatcher(canvas);
      Item item = graph.itemFor(graph.createEdge(dropped, graph.createNode()));
      Transferable transfer = new Transferable() {
         public DataFlavor[] getTransferDataFlavors() {
            return DragContext.getFlavors();
         }

         public boolean isDataFlavorSupported(DataFlavor flavor) {
            return flavor == DragContext.primaryFlavor();
         }

         public Object getTransferData(DataFlavor flavor) {
            return item;
         }
      };
      assertSame(item, context.convert(transfer));
      assertFalse(context.dropItem(canvas, null, 0, 0));
      assertTrue(context.dropItem(canvas, item, 15, 15));
      assertEquals(0.0, canvas.getGraph().viewFor(canvas.getGraph().firstNode()).getX());
   }
}
