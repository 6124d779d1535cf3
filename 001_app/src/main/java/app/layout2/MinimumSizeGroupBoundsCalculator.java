/*
 * Grows the insets bounds so they are never smaller than a minimum size. The minimum comes from
 * the lookup under minimumSizeKey when it holds a c for the group, and from defaultMinimumSize
 * otherwise. The alignments split the extra width and height: the box's origin moves back by the
 * aligned share of the growth.
 */
package app.layout2;

import java.awt.geom.Rectangle2D;

import k.A.W;
import k.A.e;
import k.a.kx;
import k.J.c;

/**
 * Group bounds of at least a minimum size; a larger minimum grows the bounds around them, placed
 * by the x and y alignment (0 left or top, 1 right or bottom).
 */
public class MinimumSizeGroupBoundsCalculator extends InsetsGroupBoundsCalculator {
   private double xAlignment = 0.5;
   private double yAlignment = 0.5;
   private Object minimumSizeKey;
   private c defaultMinimumSize = new c(0.0, 0.0);

   public Rectangle2D J(kx graph, e group, W members) {
      Rectangle2D bounds = super.J(graph, group, members);
      c minimum = this.defaultMinimumSize;
      app.reflect.DataLookup lookup = this.minimumSizeKey == null ? null : graph.lookup(this.minimumSizeKey);
      if (lookup != null && lookup.get(group) instanceof c) {
         minimum = (c)lookup.get(group);
      }
      // Each dimension grows only if the minimum is larger; a smaller minimum leaves that side as
      // it is.
      double width = Math.max(bounds.getWidth(), minimum.getWidth());
      double height = Math.max(bounds.getHeight(), minimum.getHeight());
      // Example: width 100, a minimum of 160 and xAlignment 0.5 move x left by 60 * 0.5 = 30 and
      // set the width to 160; with xAlignment 0, x stays put.
      bounds.setRect(bounds.getX() - (width - bounds.getWidth()) * this.xAlignment, bounds.getY() - (height - bounds.getHeight()) * this.yAlignment, width, height);
      return bounds;
   }

   public double J_6() {
      return this.xAlignment;
   }

   public void k(double alignment) {
      this.xAlignment = alignment;
   }

   public double k_4() {
      return this.yAlignment;
   }

   public void J(double alignment) {
      this.yAlignment = alignment;
   }

   public Object k_5() {
      return this.minimumSizeKey;
   }

   public void k(Object key) {
      this.minimumSizeKey = key;
   }

   public void J(c size) {
      this.defaultMinimumSize = size;
   }

   public c J_7() {
      return this.defaultMinimumSize;
   }
}
