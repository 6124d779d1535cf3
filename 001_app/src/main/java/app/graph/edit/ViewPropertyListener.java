/*
 * When a property change carries an old GraphModel, removes the view's graph listener from that
 * model and clears it. onGraphChanged then runs for every change event.
 */
package app.graph.edit;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ViewPropertyListener implements PropertyChangeListener {
    private final InteractiveView view;

    ViewPropertyListener(InteractiveView interactiveView) {
        view = interactiveView;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (InteractiveView.graphListener(view) != null && (event.getOldValue() instanceof GraphModel)) {
            ((GraphModel) event.getOldValue()).removeGraphListener(InteractiveView.graphListener(view));
            InteractiveView.setGraphListener(view, null);
        }
        view.onGraphChanged();
    }
}
