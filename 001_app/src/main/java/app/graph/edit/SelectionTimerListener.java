/*
 * Debounces selection events for a SelectionOwner. Matching events on the owner's graph are stored
 * and restart a one-shot timer set to the owner's delay, so a burst of events leaves only the last
 * one stored when the timer fires. The static accessors let SelectionTimerAction reach the owner
 * and read or replace the stored event.
 */
package app.graph.edit;

import javax.swing.Timer;

class SelectionTimerListener implements Graph2DSelectionListener
{

    SelectionTimerListener(SelectionOwner statetimerselection)
    {
        this$0 = statetimerselection;
        timer = new Timer(statetimerselection.getDelay(), new SelectionTimerAction(this));
        timer.setRepeats(false);
    }

    public void onGraph2DSelectionEvent(SelectionEvent selectionevent)
    {
label0:
        {
            if(selectionevent.getGraph() == this$0.getGraph())
            {
                boolean flag = selectionevent.isNodeSelection();
                // Mode 1 accepts node-selection events and mode 2 accepts edge-selection events;
                // events from another graph or of the other kind are ignored.
                if(!flag || this$0.getMode() != 1)
                {
                    boolean flag1 = selectionevent.isEdgeSelection();
                    if(!flag1 || this$0.getMode() != 2)
                        break label0;
                }
                selection = selectionevent;
                // Restarting rather than starting pushes the firing time back by the full delay on
                // every accepted event.
                timer.restart();
            }
        }
    }

    static SelectionEvent getSelection(SelectionTimerListener selectiontimerlistener1)
    {
        return selectiontimerlistener1.selection;
    }

    static SelectionOwner getOwner(SelectionTimerListener selectiontimerlistener1)
    {
        return selectiontimerlistener1.this$0;
    }

    static SelectionEvent setSelection(SelectionTimerListener selectiontimerlistener1, SelectionEvent selectionevent)
    {
        return selectiontimerlistener1.selection = selectionevent;
    }

    private SelectionEvent selection;
    private final Timer timer;
    private final SelectionOwner this$0;
}
