package app.layout.layering;

import app.layout.LayoutGraph;

/**
 * The positions and the node weights (by node index) that edge groups average to place their nodes.
 */
class GroupPositioner {
   final LayoutGraph positions;
   final double[] weights;

   GroupPositioner(LayoutGraph positions, double[] weights) {
      this.positions = positions;
      this.weights = weights;
   }
}
