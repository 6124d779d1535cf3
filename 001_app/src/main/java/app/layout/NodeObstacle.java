package app.layout;

import app.geom.Rect;
import app.geom.SpatialItem;
import app.reflect.Node;

/**
 * The box of a node, or of an area without a node, that routes should not cross; its outer bounds add the border around it.
 */
class NodeObstacle implements SpatialItem {
   private final Node node;
   private final Rect bounds;
   private final Rect outerBounds;

   /**
    * The node may be null for an area without a node, which hasNode reports.
    */
   NodeObstacle(Node node, Rect bounds, Rect outerBounds) {
      this.node = node;
      this.bounds = bounds;
      this.outerBounds = outerBounds;
   }

   Node getNode() {
      return this.node;
   }

   Rect getBounds() {
      return this.bounds;
   }

   Rect getOuterBounds() {
      return this.outerBounds;
   }

   /**
    * False for an obstacle that stands for an area without a node.
    */
   static boolean hasNode(NodeObstacle obstacle) {
      return obstacle.node != null;
   }

   static Node nodeOf(NodeObstacle obstacle) {
      return obstacle.node;
   }
}
