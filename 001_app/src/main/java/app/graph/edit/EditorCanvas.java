package app.graph.edit;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The view a graph is edited in: it paints the graph and, over it, the drawables that handlers
 * attach, such as drag feedback.
 */
public class EditorCanvas extends GraphView implements EditorView {
   /**
    * Painted in the order they were added, over the graph.
    */
   private final List drawables = new ArrayList();
   private final RenderHints renderHints = new RenderHints();
   /**
    * In view pixels; starts at 5.
    */
   private double snapRadius = 5.0;
   /**
    * The origin until the mouse first moves.
    */
   private Point2D lastMouseLocation = new Point2D.Double();

   public EditorCanvas(GraphModel graph) {
      super(graph);
      this.addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseMoved(MouseEvent event) {
            // Converted when the mouse moves, so a zoom or scroll without movement leaves the old
            // world point.
            EditorCanvas.this.lastMouseLocation = new Point2D.Double(EditorCanvas.this.toWorldX(event.getX()), EditorCanvas.this.toWorldY(event.getY()));
         }
      });
   }

   /** Where the mouse was last, in world coordinates. */
   public Point2D getLastMouseLocation() {
      return this.lastMouseLocation;
   }

   /** What lies at a world point; mode 1 finds nodes. */
   public HitResult getHits(double x, double y, int mode, boolean firstOnly) {
      // Builds a new filter on each call; mode 1 finds nodes.
      return new HitResult(this.getGraph(), new HitFilterFactory().createFilter(this.getGraph(), mode), x, y, firstOnly);
   }

   public GraphModel graph() {
      return this.getGraph();
   }

   /** The graph whose changes are shown on commit. */
   public GraphModel getSurface() {
      return this.getGraph();
   }

   /**
    * All four conversions turn view pixels into world coordinates.
    */
   public double toModelX(int x) {
      return this.toWorldX(x);
   }

   public double toModelY(int y) {
      return this.toWorldY(y);
   }

   public double toCanvasX(int x) {
      return this.toWorldX(x);
   }

   public double toCanvasY(int y) {
      return this.toWorldY(y);
   }

   public void addDrawable(Drawable drawable) {
      this.drawables.add(drawable);
   }

   public void removeDrawable(Drawable drawable) {
      this.drawables.remove(drawable);
   }

   public void attachHandler(Drawable handler) {
      this.addDrawable(handler);
   }

   public void detachHandler(Drawable handler) {
      this.removeDrawable(handler);
   }

   public RenderHints getRenderHints() {
      return this.renderHints;
   }

   /** How near, in view pixels, a dragged element snaps. */
   public double getSnapRadius() {
      return this.snapRadius;
   }

   /** Repaints the part of the view that shows the given world rectangle. */
   public void repaintRegion(double x, double y, double width, double height) {
      double zoom = this.getZoom();
      // World to view is (x - viewX) * zoom, floored at the start and rounded up in size plus one
      // pixel, so partly covered pixels are repainted too. With zoom 2, view point x 10, x 15.3
      // and width 4.2, this gives start 10 and width 10.
      this.repaint((int)Math.floor((x - this.getViewPoint().getX()) * zoom), (int)Math.floor((y - this.getViewPoint().getY()) * zoom), (int)Math.ceil(width * zoom) + 1, (int)Math.ceil(height * zoom) + 1);
   }

   protected void paintComponent(Graphics graphics) {
      super.paintComponent(graphics);
      // Works on a copy, so the hint, scale and translation do not reach the caller's graphics;
      // the copy is disposed at the end.
      Graphics2D g = (Graphics2D)graphics.create();
      if (this.renderHints.isAntialias()) {
         g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      }
      // Scale, then translate: a world point p lands at (p - viewPoint) * zoom, the same mapping
      // repaintRegion uses.
      g.scale(this.getZoom(), this.getZoom());
      g.translate(-this.getViewPoint().getX(), -this.getViewPoint().getY());
      // Nodes go first, so the drawables, such as drag feedback, lie on top.
      for (app.reflect.NodeCursor nodes = this.getGraph().nodes(); nodes.ok(); nodes.next()) {
         this.getGraph().viewFor(nodes.node()).paint(g);
      }
      // Loops over a snapshot, so a drawable may add or remove drawables while painting without
      // breaking the loop.
      for (Object drawable : this.drawables.toArray()) {
         ((Drawable)drawable).paint(g);
      }
      g.dispose();
   }

   /** Whether the view paints smoothed. */
   public static final class RenderHints {
      /**
       * Off by default.
       */
      private boolean antialias;

      public boolean isAntialias() {
         return this.antialias;
      }

      public void setAntialias(boolean antialias) {
         this.antialias = antialias;
      }
   }
}
