package app.graph.edit;

/**
 * Keeps the view that is dragged out of a view.
 */
public class DragController {
   private ItemView draggedItem;

   static ItemView getDraggedItem(DragController controller) {
      return controller.draggedItem;
   }

   static void setDraggedItem(DragController controller, ItemView item) {
      controller.draggedItem = item;
   }
}
