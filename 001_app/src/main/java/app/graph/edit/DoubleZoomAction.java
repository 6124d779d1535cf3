/*
 * Swing action that doubles its ZoomAxis's zoom when fired, under the given name.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Zoom action that doubles the current zoom factor.
 */
class DoubleZoomAction extends AbstractAction {
    private final ZoomAxis zoomAxis;

    DoubleZoomAction(ZoomAxis zoomAxis, String name) {
        super(name);
        this.zoomAxis = zoomAxis;
    }

    public void actionPerformed(ActionEvent e) {
        // Each firing doubles again, so 1.5 becomes 3.0 and then 6.0.
        zoomAxis.setZoom(zoomAxis.getZoom() * 2);
    }
}
