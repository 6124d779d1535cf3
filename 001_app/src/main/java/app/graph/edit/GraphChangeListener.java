/*
 * Listens to a GraphEditor and reacts only to "Graph2D" property changes by detaching the old
 * graph, attaching the new one, then updating the editor's state, in that order.
 */
package app.graph.edit;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GraphChangeListener implements PropertyChangeListener
{

    GraphChangeListener(GraphEditor g2deditor)
    {
        this$0 = g2deditor;
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if("Graph2D".equals(propertychangeevent.getPropertyName()))
        {
            GraphModel graphitem = (GraphModel)propertychangeevent.getOldValue();
            GraphModel graphitem1 = (GraphModel)propertychangeevent.getNewValue();
            // The old value is null when no graph was set before, so there is nothing to detach.
            if(graphitem != null)
                this$0.detachGraph(graphitem);
            this$0.attachGraph(graphitem1);
            this$0.updateState();
        }
    }

    private final GraphEditor this$0;
}
