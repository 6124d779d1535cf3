/*
 * Holds the fixed strokes used for feedback painting and builds strokes of a given width and dash
 * style.
 */
package app.graph.edit;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The strokes the feedback painters use.
 */
public class StrokeStyles {
   static final Stroke DEFAULT_STROKE = new BasicStroke(1.0f);
   static final Stroke FEEDBACK_STROKE = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {4.0f, 4.0f}, 0.0f);
   static final Stroke HAIRLINE = new BasicStroke(0.0f);

   /** A line of a width: 0 solid, 1 dashed, 2 dotted, 3 dash-dotted. */
   public static Stroke getStyle(int width, byte style) {
      // Dash lengths scale with the width: width 2 in style 1 gives dashes of 12 with gaps of 8.
      float[][] dashes = {null, {6.0f * width, 4.0f * width}, {width, 3.0f * width}, {6.0f * width, 3.0f * width, width, 3.0f * width}};
      // Styles outside 0 to 3, negative ones included, fall back to a solid line.
      float[] dash = dashes[style >= 0 && style < dashes.length ? style : 0];
      return dash == null ? new BasicStroke(width) : new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
   }
}
