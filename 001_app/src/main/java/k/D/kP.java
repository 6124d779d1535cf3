package k.D;

/**
 * Trees: the root of a layout graph that is a tree.
 */
public final class kP {
   private kP() {
   }

   /** The first node without incoming edges, or null. */
   public static k.A.e k_5(app.layout.LayoutGraph2 graph) {
      // Scans in node order, so with several roots the first one listed wins; an empty graph gives
      // null.
      for (app.reflect.NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (nodes.node().inDegree() == 0) {
            return nodes.node();
         }
      }
      return null;
   }
}
