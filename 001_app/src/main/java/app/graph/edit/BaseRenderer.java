/*
 * Fills the rectangle it is given with one color, white until setColor changes it; the render
 * context is only kept for subclasses.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Paints the background of a view in a color.
 */
public class BaseRenderer {
   protected final RenderContext context;
   private Color color = Color.white;

   public BaseRenderer(RenderContext context) {
      this.context = context;
   }

   public void setColor(Color color) {
      this.color = color;
   }

   public void paint(Graphics2D g, int x, int y, int width, int height) {
      g.setColor(this.color);
      g.fillRect(x, y, width, height);
   }
}
