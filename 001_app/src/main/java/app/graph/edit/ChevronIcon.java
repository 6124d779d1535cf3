/*
 * Draws a chevron made of two quadratic curves with a hairline stroke. The curves start on the
 * left at y -5 and y 5 and nearly meet just left of the origin.
 */
package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;

class ChevronIcon implements Drawable {
  GeneralPath upperCurve = new GeneralPath(Path2D.WIND_NON_ZERO, 3);
  GeneralPath lowerCurve = new GeneralPath(Path2D.WIND_NON_ZERO, 3);
  ChevronIcon() {
    upperCurve.moveTo(-11.0f, -5f);
    upperCurve.quadTo(-4f, -5f, -1f, 0.25f);
    lowerCurve.moveTo(-11.0f, 5f);
    lowerCurve.quadTo(-4f, 5f, -1f, -0.25f);
  }
  public Rectangle getBounds() {
    return null;
  }
  public void paint(final Graphics2D g) {
    final Stroke oldStroke = g.getStroke();
    g.setStroke(StrokeDefaults.HAIRLINE);
    g.draw(upperCurve);
    g.draw(lowerCurve);
    // The previous stroke is restored so that later painting on the same Graphics2D is not
    // affected.
    g.setStroke(oldStroke);
  }
}
