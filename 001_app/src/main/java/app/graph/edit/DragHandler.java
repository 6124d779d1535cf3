package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Paints the copy of the dragged view that follows the mouse; the copy lives in a graph of its own.
 */
class DragHandler implements Drawable {
   /**
    * A graph of its own, so the dragged copy never appears in the edited graph.
    */
   final GraphModel graph = new GraphModel();
   private final GraphDropTargetListener listener;

   DragHandler(GraphDropTargetListener listener) {
      this.listener = listener;
   }

   public void paint(Graphics2D g) {
      // Paints every node of that graph in its own view.
      for (app.reflect.NodeCursor nodes = this.graph.nodes(); nodes.ok(); nodes.next()) {
         this.graph.viewFor(nodes.node()).paint(g);
      }
   }

   public Rectangle getBounds() {
      // The bounds cover all nodes of that graph.
      return this.graph.boundingBox();
   }
}
