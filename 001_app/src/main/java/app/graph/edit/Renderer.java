/*
 * Paints onto a Graphics2D on behalf of a given canvas.
 */
package app.graph.edit;

import java.awt.Graphics2D;

public interface Renderer {
    void render(Canvas canvas, Graphics2D g);
}
