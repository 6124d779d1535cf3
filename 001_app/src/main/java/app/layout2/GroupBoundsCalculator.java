package app.layout2;

import java.awt.geom.Rectangle2D;

import k.A.W;
import k.A.e;
import k.a.kx;

/**
 * Gives the bounds of a group node around its members.
 */
public interface GroupBoundsCalculator {
   /**
    * GroupNodeHider calls this for each non-empty group it shows again.
    */
   Rectangle2D J(kx graph, e group, W members);
}
