/*
 * Keeps one rectangle that callers set, paint as a translucent grey fill, hit-test and query as
 * integer bounds.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** 
 * Draws a translucent rectangle.
 */
class SelectionRect implements RouteSettings
{
  private Rectangle2D.Double bounds = new Rectangle2D.Double();
  /**
   * An alpha of 100 out of 255 lets content beneath show through.
   */
  private Color fillColor = new Color(100, 100, 100, 100);

  private SelectionRect()
  {
  }

  public void setBounds(double x, double y, double width, double height)
  {
    bounds.setRect (x, y, width, height);
  }

  public void paint(Graphics2D g)
  {
    // The caller's colour is put back afterwards so that later drawing on the same graphics is
    // unaffected.
    Color orig = g.getColor();
    g.setColor(fillColor);
    g.fill(bounds);
    g.setColor(orig);
  }

  public boolean contains(double x, double y)
  {
    return bounds.contains(x, y);
  }

  public Rectangle getBounds()
  {
    // Rounds outward to the smallest integer rectangle that encloses the double bounds.
    return bounds.getBounds();
  }

}
