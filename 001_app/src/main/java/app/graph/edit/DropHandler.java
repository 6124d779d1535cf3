package app.graph.edit;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Takes the dragged data out of a drag or drop event.
 */
public interface DropHandler {
   /**
    * A drag in progress and the final drop are handled separately.
    */
   Object extractFromDrag(DropTargetDragEvent event);

   Object extractFromDrop(DropTargetDropEvent event);
}
