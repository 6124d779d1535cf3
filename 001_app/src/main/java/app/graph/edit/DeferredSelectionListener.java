package app.graph.edit;

import app.reflect.GraphEvent;
import app.reflect.GraphListener;

/**
 * This class adds the notion of deferred notification and try to solve the
 * Atomic nature of events.
 */
public class DeferredSelectionListener implements Graph2DSelectionListener, GraphListener {

    /**
     * Nesting count of open dispatches; notifications wait while it is above zero.
     */
    int depth = 0;
    /**
     * Records that a change arrived during a nested dispatch so it is sent once the outermost one
     * closes.
     */
    boolean pending = false;

    public void onGraph2DSelectionEvent(SelectionEvent e) {
        // Notified at once outside nesting; inside, only marked pending.
        pending = true;
        if (depth == 0) {
            notifySelection(e.getSource());
            pending = false;
        }
    }

    public void onGraphEvent(GraphEvent e) {
        final boolean b = ItemView.enabled;
        // Types 12 and 13 open and close a nested dispatch; notification waits for the outermost one.
        switch (e.getType()) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
                pending = true;
                if (depth == 0) {
                    notifySelection((GraphModel)e.getSource());
                    pending = false;
                }
                break;
            case 12:
                depth++;
                // With ItemView.enabled true this falls through to type 13, so the depth increment
                // is immediately undone.
                if(!b) {
                    break;
                }
            case 13:
                depth--;
                // Only the close that returns depth to zero sends the deferred notification.
                if (pending && depth == 0) {
                    notifySelection((GraphModel)e.getSource());
                    pending = false;
                    // With ItemView.enabled true a second notification follows the first.
                    if(b) {
                        pending = true;
                        if (depth == 0) {
                            notifySelection((GraphModel)e.getSource());
                            pending = false;
                        }
                    }
                }
        }
    }

    /**
     * Called when the selection of the given graph changed outside of a
     * nested event dispatch. Subclasses override this method.
     *
     * @param source graph model which selection changed.
     */
    protected void notifySelection(GraphModel source) {
    }
}
