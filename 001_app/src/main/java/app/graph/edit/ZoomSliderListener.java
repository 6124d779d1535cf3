/*
 * Maps a JSlider value to an overlay's zoom on a base-10 log scale, then refreshes the zoom axis,
 * with Overlay's updating flag held for the duration.
 */
package app.graph.edit;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listener for the zoom slider.
 */
class ZoomSliderListener implements ChangeListener {
    private final Overlay overlay;

    private ZoomSliderListener(Overlay overlay) {
        this.overlay = overlay;
    }

    public void stateChanged(ChangeEvent event) {
        // Returns early while the flag is set, so nested change events do not apply the zoom a
        // second time.
        if (Overlay.isUpdating(overlay))
            return;
        Overlay.setUpdating(overlay, true);
        JSlider slider = (JSlider) event.getSource();
        // A value of 100 gives zoom 10, 0 gives 1 and -100 gives 0.1.
        double zoom = Math.pow(10.0, slider.getValue() / 100.0);
        overlay.zoomAxis.setZoom(zoom);
        overlay.zoomAxis.refresh();
        Overlay.setUpdating(overlay, false);
    }

    // Package-level entry point to the private constructor.
    ZoomSliderListener(Overlay overlay, AccessMarker marker) {
        this(overlay);
    }
}
