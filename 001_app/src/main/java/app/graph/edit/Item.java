package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import app.reflect.Edge;

/**
 * The view of an edge: a line from the center of its source view to the center of its target
 * view.
 */
public class Item {
   private final GraphModel graph;
   private final Edge edge;

   public Item(GraphModel graph, Edge edge) {
      this.graph = graph;
      this.edge = edge;
   }

   public Edge getEdge() {
      return this.edge;
   }

   public void paint(Graphics2D g) {
      ItemView source = this.graph.viewFor(this.edge.getSource());
      ItemView target = this.graph.viewFor(this.edge.getTarget());
      g.draw(new Line2D.Double(source.getX() + source.getWidth() / 2, source.getY() + source.getHeight() / 2, target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2));
   }
}
