/*
 * Clears the controller's dragged item once a drag that started from one item view has ended.
 */
package app.graph.edit;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter
{
    private final DragController controller;
    private final ItemView item;
    DragEndHandler(DragController dragController, ItemView itemView)
    {
        controller = dragController;
        item = itemView;
    }

    public void dragDropEnd(DragSourceDropEvent e)
    {
        // It clears the item only if it still matches this handler's item, so a newer drag of
        // another item is left intact.
        if(DragController.getDraggedItem(controller) == item)
        {
            DragController.setDraggedItem(controller, null);
            DragController.setDraggedItem(controller, null);
        }
    }
}
