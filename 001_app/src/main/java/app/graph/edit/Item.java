package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import app.reflect.Edge;

/**
 * The view of an edge: a line from the center of its source view to the center of its target
 * view. Its snap state (radius, weight, offset, scale) is what the element factories copy from
 * one edge view to another.
 */
public class Item extends SnapPoint {
   private final GraphModel graph;
   private final Edge edge;
   /**
    * Holds Bend objects, in the order they were added.
    */
   private final List bends = new ArrayList();
   /**
    * The two ports are plain objects, told apart only by identity.
    */
   private final Object start = new Object();
   private final Object end = new Object();

   public Item(GraphModel graph, Edge edge) {
      this.graph = graph;
      this.edge = edge;
   }

   /** The port at the source end of the edge. */
   public Object startPart() {
      return this.start;
   }

   /** The port at the target end of the edge. */
   public Object endPart() {
      return this.end;
   }

   /** Adds a bend at a point; the bends are the parts of the edge view. */
   public void addBend(double x, double y) {
      this.bends.add(new Bend(x, y));
   }

   /**
    * Counts bends only, not the two ports.
    */
   public int partCount() {
      return this.bends.size();
   }

   public Object partAt(int index) {
      return this.bends.get(index);
   }

   public ElementCursor partCursor() {
      // The cursor walks this very list, so bends added later show in it.
      return new NodeRefListCursor(this.bends);
   }

   public void paint(Graphics2D g) {
      ItemView source = this.graph.viewFor(this.edge.getSource());
      ItemView target = this.graph.viewFor(this.edge.getTarget());
      // Drawn center to center, without the bends; views at (0, 0) and (100, 0), both 30 by 30,
      // give a line from (15, 15) to (115, 15).
      g.draw(new Line2D.Double(source.getX() + source.getWidth() / 2, source.getY() + source.getHeight() / 2, target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2));
   }

   /** A bend of an edge view. */
   public static final class Bend implements NodeRef {
      final double x;
      final double y;

      Bend(double x, double y) {
         this.x = x;
         this.y = y;
      }
   }
}
