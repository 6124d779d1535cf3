/*
 * Swing action that halves the axis scale each time it fires; for example, a scale of 4 becomes 2.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomOutAction extends AbstractAction {
    private final ZoomAxis axis;

    ZoomOutAction(ZoomAxis zoomAxis, String s) {
        super(s);
        axis = zoomAxis;
    }

    public void actionPerformed(ActionEvent event) {
        axis.setScale(axis.getScale() / 2);
    }
}
