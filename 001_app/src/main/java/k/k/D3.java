/*
 * Built only through J; the Gx default J(1.0f, 0, 0, 10.0f, null, 0.0f) is a solid one-unit line
 * with butt caps and miter joins.
 */
package k.k;

import java.awt.BasicStroke;

/**
 * The line type of an edge: a stroke.
 */
public class D3 extends BasicStroke {
   private D3(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
      super(width, cap, join, miterLimit, dash, dashPhase);
   }

   public static D3 J(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
      return new D3(width, cap, join, miterLimit, dash, dashPhase);
   }
}
