/*
 * Drag-source listener that sets the shared DragContext's drag source back to null once a
 * drag-and-drop ends, whether or not the drop succeeded.
 */
package app.graph.edit;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

/**
 * Clears drag source state after drag completes.
 */
class DragEndClearer extends DragSourceAdapter {
    private final DragContext context;

    DragEndClearer(DragContext context) {
        this.context = context;
    }

    public void dragDropEnd(DragSourceDropEvent event) {
        DragContext.setDragSource(context, null);
    }
}
