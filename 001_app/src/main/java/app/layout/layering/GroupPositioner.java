package app.layout.layering;

import app.layout.LayoutGraph;
import app.reflect.Node;

/**
 * Moves groups of nodes sideways by the average weight of their nodes (weights by node index).
 */
class GroupPositioner {
   final LayoutGraph positions;
   final double[] weights;

   GroupPositioner(LayoutGraph positions, double[] weights) {
      this.positions = positions;
      this.weights = weights;
   }

   /** Moves the group that the node starts by the group's average weight. */
   void shift(Node node) {
      EdgeGroup group = new EdgeGroup(this, node);
      group.distribute(group.average());
   }
}
