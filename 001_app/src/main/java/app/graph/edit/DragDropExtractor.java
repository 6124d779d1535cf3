/*
 * Base for drop handlers that turn the Transferable of a drag or drop event into an object through
 * the subclass's convertTransferable. Drop events supply the Transferable directly. For drag
 * events, getTransferable is found once by reflection, stored in a static field and invoked for
 * each event.
 */
package app.graph.edit;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

abstract class DragDropExtractor implements DropHandler {
  static final Method transferableMethod = findGetTransferableMethod();

  public Object extractFromDrag(final DropTargetDragEvent event) {
    return convertTransferable(getTransferableFromDrag(event));
  }

  public Object extractFromDrop(final DropTargetDropEvent event) {
    return convertTransferable(event.getTransferable());
  }

  protected abstract Object convertTransferable(final Transferable transferable);

  Transferable getTransferableFromDrag(final DropTargetDragEvent event) {
    Transferable transferable = null;
    if (transferableMethod != null) {
      try {
        transferable = ((Transferable)
            transferableMethod.invoke(event));
      } catch (Throwable e) {
        transferable = null;
      }
    }
    return transferable;
  }

  // looked up reflectively; null when the method is not available
  private static Method findGetTransferableMethod() {
    Method foundMethod = null;
    try {
      Class dragEventClass = DropTargetDragEvent.class;
      foundMethod = dragEventClass.getMethod("getTransferable");
    } catch (Throwable e) {
      foundMethod = null;
    }
    return foundMethod;
  }
}
