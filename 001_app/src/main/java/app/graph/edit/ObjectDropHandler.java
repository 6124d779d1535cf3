/*
 * Drop handler that accepts a drag or drop when the event matches the DragContext flavors. It
 * converts the Transferable through the context it holds and never ignores a drag.
 */
package app.graph.edit;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class ObjectDropHandler extends DragDropExtractor {
  private final DragContext context;
  /**
   * The constructor is private, so instances can only be created inside this class.
   */
  private ObjectDropHandler(final DragContext context) {
    super();
    this.context = context;
  }
  public boolean isDragIgnored(final DropTargetDragEvent event) {
    return false;
  }
  public boolean canDragOver(final DropTargetDragEvent event) {
    return DragContext.accepts(event, DragContext.getFlavors());
  }
  public boolean canDrop(final DropTargetDropEvent event) {
    return DragContext.accepts(event, DragContext.getFlavors());
  }
  protected Object convertTransferable(final Transferable transferable) {
    return context.convert(transferable);
  }
}
