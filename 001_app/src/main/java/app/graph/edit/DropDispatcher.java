/*
 * Routes drag-and-drop events to a listener that is chosen by data flavor and kept as the active
 * listener in the shared DragContext. On dragEnter a listener is looked up only when none is
 * active yet. After that, every event goes to the active one. dragExit clears it only if this
 * dispatcher set it, while drop clears it after every delivered drop. Without an active listener,
 * drags are rejected and drops are reported as failed.
 */
package app.graph.edit;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DropDispatcher implements DropTargetListener {
    /**
     * Registered listener per DataFlavor; lookups cast the raw value back.
     */
    private final Map listeners;
    /**
     * Records whether the last dragEnter installed the active listener itself.
     */
    private boolean delegated;
    private final DragContext context;

    private DropDispatcher(DragContext dragContext) {
        context = dragContext;
        listeners = new HashMap();
    }

    /**
     * A non-null listener replaces any earlier one for the flavor; passing null removes the
     * flavor's entry.
     */
    public void register(DataFlavor flavor, DropTargetListener listener) {
        if (listener != null) {
            listeners.put(flavor, listener);
            if (!ItemView.branchFlag) {
                return;
            }
        }
        listeners.remove(flavor);
    }

    public void clear() {
        listeners.clear();
    }

    public void dragEnter(DropTargetDragEvent event) {
        // A listener already active in the context is kept; only when none is active does this
        // dispatcher pick one and mark itself as delegating.
        delegated = DragContext.activeListener(context) == null;
        if (delegated) {
            DragContext.setActiveListener(context, findListener(event));
        }
        if (DragContext.activeListener(context) != null) {
            DragContext.activeListener(context).dragEnter(event);
            if (!ItemView.branchFlag) {
                return;
            }
        }
        // Reached when no listener matched the offered flavors, so the drag is refused.
        event.rejectDrag();
    }

    public void dragExit(DropTargetEvent event) {
        if (DragContext.activeListener(context) != null) {
            DragContext.activeListener(context).dragExit(event);
        }
        // A listener installed by other code is left in place.
        if (delegated) {
            delegated = false;
            DragContext.setActiveListener(context, null);
        }
    }

    public void dragOver(DropTargetDragEvent event) {
        if (DragContext.activeListener(context) != null) {
            DragContext.activeListener(context).dragOver(event);
        }
    }

    public void drop(DropTargetDropEvent event) {
        if (DragContext.activeListener(context) != null) {
            DragContext.activeListener(context).drop(event);
            // Clearing after the drop makes the next drag look up a listener again.
            DragContext.setActiveListener(context, null);
            if (!ItemView.branchFlag) {
                return;
            }
        }
        event.dropComplete(false);
    }

    public void dropActionChanged(DropTargetDragEvent event) {
        if (DragContext.activeListener(context) != null) {
            DragContext.activeListener(context).dropActionChanged(event);
            if (!ItemView.branchFlag) {
                return;
            }
        }
        event.rejectDrag();
    }

    /**
     * Priority is the primary handler's flavor, then the secondary handler's, then each flavor the
     * event offers in order. A supported flavor with nothing registered falls through to the next
     * step, and null means no match.
     */
    private DropTargetListener findListener(DropTargetDragEvent event) {
        boolean once = ItemView.branchFlag;
        if (DragContext.primaryHandler(context).supportsFlavor(event)) {
            DropTargetListener listener = listenerFor(DragContext.primaryFlavor());
            if (listener != null) {
                return listener;
            }
        }
        if (DragContext.secondaryHandler(context).supportsFlavor(event)) {
            DropTargetListener listener = listenerFor(DragContext.secondaryFlavor());
            if (listener != null) {
                return listener;
            }
        }
        DataFlavor[] flavors = event.getCurrentDataFlavors();
        for (int i = 0; i < flavors.length; i++) {
            DropTargetListener listener = listenerFor(flavors[i]);
            if (listener != null) {
                return listener;
            }
            if (once) {
                break;
            }
        }
        return null;
    }

    private DropTargetListener listenerFor(DataFlavor flavor) {
        return (DropTargetListener) listeners.get(flavor);
    }

    DropDispatcher(DragContext dragContext, DragEndClearer clearer) {
        this(dragContext);
    }
}
