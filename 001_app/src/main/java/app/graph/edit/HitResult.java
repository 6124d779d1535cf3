package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

import app.graph.core.ListCursor;
import app.reflect.Node;
import app.reflect.ObjectIterator;

/**
 * What lies at a point of a view: a node, or nothing.
 */
public class HitResult {
   private final Node node;
   private final List nodes = new ArrayList();

   public HitResult(Node node) {
      this.node = node;
      // A null node gives an empty list, so hasNodes and hasNode agree.
      if (node != null) {
         this.nodes.add(node);
      }
   }

   /** The nodes whose views hold the point, the topmost first; the filter finds nodes. */
   public HitResult(GraphModel graph, Object filter, double x, double y, boolean firstOnly) {
      for (app.reflect.NodeCursor cursor = graph.nodes(); cursor.ok(); cursor.next()) {
         if (graph.viewFor(cursor.node()).contains(x, y)) {
            // Each match is put in front, so the list runs in reverse walk order.
            this.nodes.add(0, cursor.node());
         }
      }
      this.node = this.nodes.isEmpty() ? null : (Node)this.nodes.get(0);
   }

   public boolean hasNodes() {
      return !this.nodes.isEmpty();
   }

   public ObjectIterator nodes() {
      return new ListCursor(this.nodes);
   }

   /** The topmost node of the graph whose view holds the point. */
   public static HitResult at(GraphModel graph, double x, double y) {
      Node hit = null;
      for (app.reflect.NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         ItemView view = graph.viewFor(nodes.node());
         // Points on the border count as inside. The last node walked that holds the point wins,
         // matching the first entry of the other constructor.
         if (x >= view.getX() && x <= view.getX() + view.getWidth() && y >= view.getY() && y <= view.getY() + view.getHeight()) {
            hit = nodes.node();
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
