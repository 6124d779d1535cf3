/*
 * Action that shifts an Overlay's view point by one scroll step in a fixed direction each time it
 * fires, then refreshes the view. It owns a repeating Timer that calls back into this action after
 * 300 ms and then every 30 ms, so the view keeps scrolling while the timer runs.
 */
package app.graph.edit;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.Timer;

class ScrollAction extends AbstractAction
{

    public ScrollAction(Overlay g2doverlayeditorcallback, byte direction, Icon icon)
    {
        super();
        boolean flag = ItemView.ALTERNATE_FLOW;
        this$0 = g2doverlayeditorcallback;
        this.direction = direction;
        if(icon != null)
            putValue("SmallIcon", icon);
        // With ItemView.ALTERNATE_FLOW false, direction 1 is up, 4 is right, 8 is left and any
        // other value is down, matching the offsets in actionPerformed.
        switch(direction)
        {
        case 1: // '\001'
            putValue("ShortDescription", "Navigate Up");
            if(!flag)
                break;
        // fall through

        case 4: // '\004'
            putValue("ShortDescription", "Navigate Right");
            if(!flag)
                break;
        // fall through

        default:
            putValue("ShortDescription", "Navigate Down");
            if(!flag)
                break;
        // fall through

        case 8: // '\b'
            putValue("ShortDescription", "Navigate Left");
            break;
        }
        timer = new Timer(30, this);
        timer.setRepeats(true);
        timer.setInitialDelay(300);
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        boolean flag = ItemView.ALTERNATE_FLOW;
        Point2D point2d = this$0.view.getViewPoint();
        double d = this$0.getScrollStep();
        double d3;
        double d4;
        // Up moves the view point by a negative y offset and left by a negative x offset; the
        // magnitude is always the scroll step.
        switch(direction)
        {
        case 1: // '\001'
            d3 = 0.0D;
            d4 = -d;
            if(!flag)
                break;
        // fall through

        case 4: // '\004'
            d3 = d;
            d4 = 0.0D;
            if(!flag)
                break;
        // fall through

        default:
            d3 = 0.0D;
            d4 = d;
            if(!flag)
                break;
        // fall through

        case 8: // '\b'
            d3 = -d;
            d4 = 0.0D;
            break;
        }
        // When zoom adjustment is on, the offsets are divided by the zoom. For example, a step of
        // 20 at zoom 2 shifts the view point by 10.
        if(Overlay.isZoomAdjusted(this$0))
        {
            d3 /= this$0.view.getZoom();
            d4 /= this$0.view.getZoom();
        }
        this$0.view.setViewPoint(point2d.getX() + d3, point2d.getY() + d4);
        this$0.view.updateView();
    }

    public byte getDirection()
    {
        return direction;
    }

    public Timer getTimer()
    {
        return timer;
    }

    private final byte direction;
    /**
     * Package-visible as well as returned by getTimer.
     */
    final Timer timer;
    private final Overlay this$0;
}
