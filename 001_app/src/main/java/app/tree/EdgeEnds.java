package app.tree;

import app.reflect.Node;

/**
 * The two end nodes of an edge.
 */
final class EdgeEnds {
   private final Node source;
   private final Node target;

   /**
    * The ends are fixed once made; other ends need a new instance.
    */
   EdgeEnds(Node source, Node target) {
      this.source = source;
      this.target = target;
   }

   Node source() {
      return this.source;
   }

   Node target() {
      return this.target;
   }
}
