package app.graph.edit;

import app.reflect.Node;

/**
 * What lies at a point of a view: a node, or nothing.
 */
public class HitResult {
   private final Node node;

   public HitResult(Node node) {
      this.node = node;
   }

   /** The topmost node of the graph whose view holds the point. */
   public static HitResult at(GraphModel graph, double x, double y) {
      Node hit = null;
      for (app.reflect.Cursor nodes = graph.nodes(); nodes.hasMore(); nodes.advance()) {
         ItemView view = graph.viewFor(nodes.next());
         if (x >= view.getX() && x <= view.getX() + view.getWidth() && y >= view.getY() && y <= view.getY() + view.getHeight()) {
            hit = nodes.next();
         }
      }
      return new HitResult(hit);
   }

   public boolean hasNode() {
      return this.node != null;
   }

   public Node node() {
      return this.node;
   }
}
