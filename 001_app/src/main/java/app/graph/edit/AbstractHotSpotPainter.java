package app.graph.edit;

import java.awt.Graphics2D;

/**
 * This class draws hot spot rendering on <code>Overlay</code>.
 */
public
abstract
class AbstractHotSpotPainter implements HotSpotPainter, HotSpotLocator {

    /**
     * One bit per hot spot: bits 0x01 to 0x80 select top left, top center, top right, left, right,
     * bottom left, bottom center, bottom right.
     */
    private final int hotSpotMask;

    /**
     * Constructs an instance of Hot spot drawer.
     */
    public AbstractHotSpotPainter() {
        // 255 sets all eight bits, enabling every hot spot.
        this(255);
    }

    /**
     * Constructs an instance of Hot spot drawer.
     * @param hotSpotMask bit mask of the hot spots to use.
     */
    public AbstractHotSpotPainter(int hotSpotMask) {
        this.hotSpotMask = hotSpotMask;
    }

    /**
      * Draws the hot spot at the specified location.
      * @param type type of hot spot.
      * @param x center x location.
      * @param y center y location.
      * @param g graphics target.
      */
    protected abstract void drawHotSpot(byte type, double x, double y, Graphics2D g);

    /**
     * Indicates whether or not the specified location hits the specified hot spot.
     * @param type hot spot type.
     * @param x center x location.
     * @param y center y location.
     * @param px pointer x location.
     * @param py pointer y location.
     * @return <code>true</code> if hot spot is near the specified location, <code>false</code>
     * otherwise.
     */
    protected abstract boolean hitHotSpot(byte type, double x, double y, double px, double py);

    /**
     * Callback sets color for hot spots.
     * @param item item.
     * @param g g parameter.
     */
    protected void setHotSpotColor(ItemView item, Graphics2D g) {
        g.setColor(ItemView.getColor());
    }

    /**
     * Draws item hot spots.
     * @param view item view.
     * @param g graphics target.
     */
    public void paintHotSpots(ItemView view, Graphics2D g) {
        // A mask of zero draws nothing, and the color callback is not called.
        if (hotSpotMask != 0) {
            setHotSpotColor(view, g);

            double w = view.getWidth();
            double h = view.getHeight();
            // Half width and half height place the center hot spots.
            double hh = w * .5;
            double hv = h * .5;

            double x = view.getX();
            double y = view.getY();
            // Corner and side hot spots sit 6 units outside the item bounds; e.g. item at x 10 and
            // width 40 puts the right spots at x 56.
            double s = 6;

            // Top left
            if ((hotSpotMask & 1) != 0) {
                drawHotSpot((byte) 0, x - s, y - s, g);
            }

            // Top center
            if ((hotSpotMask & 2) != 0) {
                drawHotSpot((byte) 1, x + hh, y - s, g);
            }

            // Top right
            if ((hotSpotMask & 4) != 0) {
                drawHotSpot((byte) 2, x + w + s, y - s, g);
            }

            // Left
            if ((hotSpotMask & 8) != 0) {
                // Type numbers do not follow mask bit order: bit 8 maps to type 6 and bit 0x10 to
                // type 7.
                drawHotSpot((byte) 6, x - s, y + hv, g);
            }

            // Right
            if ((hotSpotMask & 0x10) != 0) {
                drawHotSpot((byte) 7, x + w + s, y + hv, g);
            }

            // Bottom left
            if ((hotSpotMask & 0x20) != 0) {
                drawHotSpot((byte) 3, x - s, y + h + s, g);
            }

            // Bottom center
            if ((hotSpotMask & 0x40) != 0) {
                drawHotSpot((byte) 4, x + hh, y + h + s, g);
            }

            // Bottom right
            if ((hotSpotMask & 0x80) != 0) {
                drawHotSpot((byte) 5, x + w + s, y + h + s, g);
            }
        }
    }

    /**
     * Gets the hot spot that is located at the specified coordinate.
     * @param view iten view.
     * @param wx x coordinate.
     * @param wy y coordinate.
     * @return the hot spot at the specified coordinate, or 8 if there is none.
     */
    public byte getHotSpotAt(ItemView view, double wx, double wy) {
        // Must use the same positions and offset as paintHotSpots, or hits will not match what is
        // drawn.
        if (hotSpotMask != 0) {
            double w = view.getWidth();
            double h = view.getHeight();
            double hh = w * .5;
            double hv = h * .5;

            double x = view.getX();
            double y = view.getY();
            double s = 6;

            // Top left
            if ((hotSpotMask & 1) != 0 && hitHotSpot((byte) 0, x - s, y - s, wx, wy)) {
                return 0;
            }

            // Top center
            if ((hotSpotMask & 2) != 0 && hitHotSpot((byte) 1, x + hh, y - s, wx, wy)) {
                return 1;
            }

            // Top right
            if ((hotSpotMask & 4) != 0 && hitHotSpot((byte) 2, x + w + s, y - s, wx, wy)) {
                return 2;
            }

            // Left
            if ((hotSpotMask & 8) != 0 && hitHotSpot((byte) 6, x - s, y + hv, wx, wy)) {
                return 6;
            }

            // Right
            if ((hotSpotMask & 0x10) != 0 && hitHotSpot((byte) 7, x + w + s, y + hv, wx, wy)) {
                return 7;
            }

            // Bottom left
            if ((hotSpotMask & 0x20) != 0 && hitHotSpot((byte) 3, x - s, y + h + s, wx, wy)) {
                return 3;
            }

            // Bottom center
            if ((hotSpotMask & 0x40) != 0 && hitHotSpot((byte) 4, x + hh, y + h + s, wx, wy)) {
                return 4;
            }

            // Bottom right
            if ((hotSpotMask & 0x80) != 0 && hitHotSpot((byte) 5, x + w + s, y + h + s, wx, wy)) {
                return 5;
            }
        }

        // 8 means no hot spot, also the result when the mask is zero.
        return 8;
    }
}
