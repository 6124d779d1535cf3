package app.reflect;

/**
 * A list of nodes that the layering walks build and hand on.
 */
public class NodeList extends CellList {
   public Node firstNode() {
      // Null for an empty list, where first() would throw.
      return this.isEmpty() ? null : this.first();
   }
}
