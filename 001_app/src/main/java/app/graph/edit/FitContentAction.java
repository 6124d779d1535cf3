/*
 * Toggle action: one press fits all content into the view, and the next press restores the zoom
 * and view point saved before fitting. Zoom, ViewPoint or Bounds changes coming from elsewhere
 * cancel the toggle, so the next press fits again instead of restoring a stale state.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class FitContentAction extends AbstractAction implements PropertyChangeListener {
    private boolean fitActive;
    private double savedZoom;
    private Point2D savedViewPoint;
    private boolean suppressChange;
    private boolean animate;
    private final Overlay overlay;

    public FitContentAction(Overlay overlayComponent, Icon icon) {
        overlay = overlayComponent;
        if (icon != null) {
            putValue(Action.SMALL_ICON, icon);
        }
        putValue(Action.SHORT_DESCRIPTION, "Toggle Fit Content");
        overlay.view.component().addPropertyChangeListener(this);
    }

    public void actionPerformed(ActionEvent event) {
        // While set, the view changes made here do not reset fitActive in propertyChange.
        suppressChange = true;
        Object property = overlay.getClientProperty("NavigationComponent.AnimateFitContent");
        // animate keeps its last value when the client property is absent; only the text True, in
        // any letter case, turns it on.
        if (property != null) {
            animate = "True".equalsIgnoreCase(String.valueOf(property));
        }
        if (fitActive) {
            overlay.view.zoomTo(savedZoom, new Point2D.Double(savedViewPoint.getX(), savedViewPoint.getY()), animate);
            fitActive = false;
            overlay.view.updateView();
            if (!ItemView.branchFlag) {
                suppressChange = false;
                return;
            }
        }
        // The current zoom and view point are saved before fitting, so the next press can return
        // to them.
        fitActive = true;
        savedZoom = overlay.view.zoom();
        savedViewPoint = overlay.view.viewPoint();
        overlay.view.fitContent(animate);
        overlay.view.updateView();
        suppressChange = false;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (("Zoom".equals(event.getPropertyName()) || "ViewPoint".equals(event.getPropertyName()) || "Bounds".equals(event.getPropertyName())) && !suppressChange) {
            fitActive = false;
        }
    }
}
