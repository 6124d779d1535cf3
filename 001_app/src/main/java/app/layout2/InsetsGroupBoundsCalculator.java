/*
 * Computes a group node's box from the box of its members. The member box comes from a new
 * BoxCache, is shrunk by 10 on each side, then grown by the chosen insets. The insets come from
 * the lookup under insetsKey when it holds an Insets for the group, and from defaultInsets
 * otherwise.
 */
package app.layout2;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

import app.reflect.CellList;
import app.reflect.Node;
import k.A.W;
import k.A.e;
import k.a.kx;

/**
 * Group bounds: the boxes of the members with insets around them, the group's own insets from a
 * data lookup when one is set, else the default insets.
 */
public class InsetsGroupBoundsCalculator implements GroupBoundsCalculator {
   private Insets defaultInsets = new Insets(15, 15, 15, 15);
   private Object insetsKey;
   private boolean nodeLabels;
   private boolean edgeLabels;
   private boolean nodeHalos;

   public Rectangle2D J(kx graph, e group, W members) {
      Insets insets = this.defaultInsets;
      app.reflect.DataLookup lookup = this.insetsKey == null ? null : graph.lookup(this.insetsKey);
      // A lookup value of any other type, or null, falls back to the default insets. The same
      // holds when no key or lookup is set.
      if (lookup != null && lookup.get(group) instanceof Insets) {
         insets = (Insets)lookup.get(group);
      }
      Rectangle2D bounds = new BoxCache().getBounds(graph, (Node)group, (CellList)members);
      double inner = 10.0;
      // Example: a member box at x 100 with width 200 and insets of 15 on the left and right gives
      // x 100+10-15 = 95 and width 200-20+30 = 210.
      bounds.setRect(bounds.getX() + inner - insets.left, bounds.getY() + inner - insets.top, bounds.getWidth() - 2 * inner + insets.left + insets.right, bounds.getHeight() - 2 * inner + insets.top + insets.bottom);
      return bounds;
   }

   public boolean k() {
      return this.nodeLabels;
   }

   public void J(boolean enabled) {
      this.nodeLabels = enabled;
   }

   public boolean J() {
      return this.edgeLabels;
   }

   public void p(boolean enabled) {
      this.edgeLabels = enabled;
   }

   public boolean p() {
      return this.nodeHalos;
   }

   public void k(boolean enabled) {
      this.nodeHalos = enabled;
   }

   public void J(Insets insets) {
      this.defaultInsets = insets;
   }

   public Insets J_4() {
      return this.defaultInsets;
   }

   public void J(Object key) {
      this.insetsKey = key;
   }

   public Object J_5() {
      return this.insetsKey;
   }
}
