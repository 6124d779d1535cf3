package app.graph.event;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.geom.Connector;
import app.graph.edit.Drawable;
import app.graph.edit.EditorCanvas;
import app.shape.SnapIndicator;

/**
 * What is being dragged into a view: the nodes and edges it brings, the point it started at and
 * the area it takes; positions are snapped to a grid. Its shape paints that area while it drags.
 */
public class DragSource {
   private final double gridSpacing;
   private EditorCanvas canvas;
   private Connector start;
   private final List nodes = new ArrayList();
   private SnapIndicator indicator;

   public DragSource(double gridSpacing) {
      this.gridSpacing = gridSpacing;
   }

   public boolean isActive() {
      // Active and dragging are separate: attach sets one and addEdge the other, and reset clears
      // both.
      return this.canvas != null;
   }

   public boolean isDragging() {
      return this.start != null;
   }

   public void attach(EditorCanvas canvas) {
      this.canvas = canvas;
   }

   /** Starts a drag of the given nodes and edges from a point. */
   public void addEdge(Connector start, List nodes, List edges, Collection fixed, SnapIndicator indicator) {
      this.start = start;
      // Nodes add to those of earlier calls until reset.
      this.nodes.addAll(nodes);
      this.indicator = indicator;
   }

   public Connector snapToGrid(Connector point) {
      // Grid 10 turns (23, 27) into (20, 30); ties round up.
      return new Connector(Math.round(point.x / this.gridSpacing) * this.gridSpacing, Math.round(point.y / this.gridSpacing) * this.gridSpacing);
   }

   public void reset() {
      this.canvas = null;
      this.start = null;
      this.nodes.clear();
      this.indicator = null;
   }

   /** The shape that paints the area of the dragged elements. */
   public Drawable createShape() {
      return new Drawable() {
         public void paint(Graphics2D g) {
            // The indicator is read on each paint, so a shape made before a drag shows the later
            // area.
            if (DragSource.this.indicator != null) {
               g.draw(DragSource.this.indicator.getArea());
            }
         }

         public Rectangle getBounds() {
            // Width and height of -1 give an empty rectangle while there is nothing to paint.
            return DragSource.this.indicator == null ? new Rectangle(0, 0, -1, -1) : DragSource.this.indicator.getArea().getBounds();
         }
      };
   }
}
