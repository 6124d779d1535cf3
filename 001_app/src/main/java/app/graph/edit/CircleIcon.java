/*
 * Paints a fixed 16 by 16 icon: a white square inset one pixel from each edge, holding a black
 * anti-aliased filled circle inset two pixels.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon {

    private final Overlay overlay;

    //---------------  Constructors  ------------------------------------------------

    /**
     * Constructs instance of this class.
     */
    CircleIcon(Overlay overlay) {
        this.overlay = overlay;
    }

    //---------------  Icon Implementation  -----------------------------------------

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Draws on a copy so the color and anti-aliasing hint set below don't leak into the
        // caller's graphics; the copy is disposed at the end.
        g = g.create();

        g.setColor(Color.white);
        g.fillRect(x + 1, y + 1, 14, 14);

        g.setColor(Color.black);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.fillOval(x + 2, y + 2, 12, 12);

        g.dispose();
    }

    public int getIconWidth() {
        return 16;
    }

    public int getIconHeight() {
        return 16;
    }
}
