package app.graph.edit;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Mouse handler that auto-scrolls the view while dragging near its edges.
 */
public class AutoscrollController extends AbstractHandler {

    /**
     * Created lazily on the first drag that needs scrolling and shared by later drags; clear()
     * stops it and drops it.
     */
    private Timer autoscrollTimer;
    private AutoscrollTask listener;
    private static boolean autoscrollEnabled = false;


    /**
     * Constructs a new, initially disabled controller.
     */
    public AutoscrollController() {
        super();
        setEnabled(false);
        // Built here so that clear() can null it; once null, startAutoscroll does nothing.
        listener = new AutoscrollTask(this);
    }

    /**
     * Gets the autoscroll target of the view.
     */
    Autoscroll getAutoscroll() {
        return (Autoscroll) view.getAutoscroll();
    }

    /**
     * Remove internal references.
     */
    public void clear() {
        // Once view and listener are null the controller stays inert until recreated.
        if (view != null) {
            view = null;
            listener = null;
        }

        if (autoscrollTimer != null) {
            autoscrollTimer.stop();
            autoscrollTimer = null;
        }
    }

    /**
     * Start autoscrolling.
     */
    public void startAutoscroll(int dx, int dy, MouseEvent e) {
        // After clear() the listener is gone, so requests are ignored instead of failing.
        if (listener == null) {
            return;
        }

        // A zero offset on both axes is the stop request used by the mouse handlers.
        boolean autoscrollNeeded = (dx != 0 || dy != 0);
        // The running task reads the latest offsets and event on each tick, so a drag only updates
        // these.
        listener.dx = dx;
        listener.dy = dy;
        listener.event = e;

        //
        // Start scrolling.
        //
        if (autoscrollNeeded) {
            // Start autoscrolling.
            if (autoscrollTimer == null) {
                // Ticks every 100 ms after a 200 ms initial delay; coalescing is off so each tick
                // is delivered separately.
                autoscrollTimer = new Timer(100, listener);
                autoscrollTimer.setCoalesce(false);
                autoscrollTimer.setInitialDelay(200);
            }
            // Don't start if already running.
            if (autoscrollTimer.isRunning()) {
                return;
            }
            autoscrollTimer.restart();
            if(!ItemView.enabled) {
                return;
            }
        }

        //
        // Stop scrolling if we should.
        //
        if ((autoscrollTimer != null) && autoscrollTimer.isRunning()) {
            // Reached with zero offsets, or after a restart when ItemView.enabled is true, which
            // stops the timer just started.
            autoscrollTimer.stop();
        }
    }

    /**
     * Make sure to stop autoscrolling.
     */
    public void mouseExited(MouseEvent e) {
        // Any of these mouse events ends scrolling by passing zero offsets.
        startAutoscroll(0, 0, null);
    }

    /**
     * Make sure to stop autoscrolling.
     */
    public void mouseClicked(MouseEvent e) {
        startAutoscroll(0, 0, null);
    }

    /**
     * Make sure to stop autoscrolling.
     */
    public void mousePressed(MouseEvent e) {
        startAutoscroll(0, 0, null);
    }

    /**
     * Make sure to stop autoscrolling.
     */
    public void mouseReleased(MouseEvent e) {
        startAutoscroll(0, 0, null);
    }

    /**
     * Check for autoscroll here.
     */
    public void mouseDragged(MouseEvent e) {
        boolean b = ItemView.enabled;
        int x = e.getX();
        int y = e.getY();
        // Offsets grow with distance into an inset; e.g. left inset 20 and x 5 gives dx -15, and
        // width 500, right inset 20, x 490 gives dx 10.
        Dimension size = view.getViewSize();
        int dx = 0;
        int dy = 0;
        Insets insets = getAutoscroll().getAutoscrollInsets();

        // When ItemView.enabled is false a left-edge hit skips the right-edge test.
        horizontal:
        {
            if (x < insets.left) {
                dx = x - insets.left;
                if(!b) {
                    break horizontal;
                }
            }
            if (x > (size.width - insets.right)) {
                dx = x - (size.width - insets.right);
            }
        }
        if (y < insets.top) {
            dy = y - insets.top;
            // When ItemView.enabled is false a top-edge hit skips the bottom-edge test.
            if(!b) {
                startAutoscroll(dx, dy, e);
                return;
            }
        }
        if (y > (size.height - insets.bottom)) {
            dy = y - (size.height - insets.bottom);
        }
        startAutoscroll(dx, dy, e);
    }

    /**
     * Indicates whether or not autoscrolling is enabled (default is false).
     *
     * @return true/false
     */
    static boolean isAutoscrollEnabled() {
        return autoscrollEnabled;
    }

    /**
     * Control whether or not autoscrolling is enabled (default is false).
     *
     * @return true/false
     */
    static boolean setAutoscrollEnabled(boolean enabled) {
        // Returns the value just stored.
        return autoscrollEnabled = enabled;
    }
}
