package app.graph.edit;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The strokes the feedback painters use.
 */
class StrokeStyles {
   static final Stroke DEFAULT_STROKE = new BasicStroke(1.0f);
   static final Stroke FEEDBACK_STROKE = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, new float[] {4.0f, 4.0f}, 0.0f);
   static final Stroke HAIRLINE = new BasicStroke(0.0f);
}
