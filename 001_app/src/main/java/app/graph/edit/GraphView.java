package app.graph.edit;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.dnd.Autoscroll;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A view of a graph with a zoom and a view point: the world point shown at the top left corner.
 * Zoom and view point changes are told to the property listeners ("Zoom", "ViewPoint").
 */
public class GraphView extends JPanel implements Autoscroll {
   private final GraphModel graph;
   private double zoom = 1.0;
   private Point2D viewPoint = new Point2D.Double();

   public GraphView(GraphModel graph) {
      this.graph = graph;
      // Registers with the graph, so that graph.refresh repaints this view.
      graph.addView(this);
   }

   public GraphModel getGraph() {
      return this.graph;
   }

   public JComponent component() {
      return this;
   }

   public double getZoom() {
      return this.zoom;
   }

   public double zoom() {
      return this.getZoom();
   }

   public void setZoom(double zoom) {
      double old = this.zoom;
      this.zoom = zoom;
      this.firePropertyChange("Zoom", old, zoom);
   }

   public Point2D getViewPoint() {
      // A copy is given, so a caller cannot move the view without the ViewPoint event.
      return (Point2D)this.viewPoint.clone();
   }

   public Point2D viewPoint() {
      return this.getViewPoint();
   }

   public void setViewPoint(double x, double y) {
      Point2D old = this.viewPoint;
      // A new point each time, so listeners get the old and the new value as separate objects.
      this.viewPoint = new Point2D.Double(x, y);
      this.firePropertyChange("ViewPoint", old, this.viewPoint);
   }

   public Dimension getViewSize() {
      return this.getSize();
   }

   /** The world point at the center of the view. */
   public Point2D getCenter() {
      // Half the size in pixels, divided by the zoom. Width 800 at zoom 2 with view point x 100
      // gives 300.
      return new Point2D.Double(this.viewPoint.getX() + this.getWidth() / 2.0 / this.zoom, this.viewPoint.getY() + this.getHeight() / 2.0 / this.zoom);
   }

   /** Zooms so that the view point stays; the animated form ends at the same place. */
   public void zoomTo(double zoom, Point2D viewPoint, boolean animated) {
      // The zoom is set before the view point, so Zoom listeners still see the old view point.
      this.setZoom(zoom);
      this.setViewPoint(viewPoint.getX(), viewPoint.getY());
   }

   /** Zooms and moves so that the whole graph shows. */
   public void fitContent(boolean animated) {
      java.awt.Rectangle box = this.graph.boundingBox();
      // An empty graph or an unsized view keeps the zoom. Otherwise the smaller ratio is used, so
      // both sides fit.
      if (box.width > 0 && box.height > 0 && this.getWidth() > 0 && this.getHeight() > 0) {
         // A view of 800 by 600 and a box of 400 by 100 give min(2, 6) = 2.
         this.setZoom(Math.min(this.getWidth() / (double)box.width, this.getHeight() / (double)box.height));
      }
      this.setViewPoint(box.getX(), box.getY());
   }

   /** The part that scrolls when a drag nears the border: the view itself. */
   public Object getAutoscroll() {
      return this;
   }

   public Insets getAutoscrollInsets() {
      return new Insets(20, 20, 20, 20);
   }

   /** Moves the view point towards a point of the view that lies in the border insets. */
   public void autoscroll(Point cursor) {
      Insets insets = this.getAutoscrollInsets();
      // Negative inside the left inset, positive past the right one and zero between. x 5 with an
      // inset of 20 gives -15.
      double dx = cursor.x < insets.left ? cursor.x - insets.left : Math.max(0, cursor.x - (this.getWidth() - insets.right));
      double dy = cursor.y < insets.top ? cursor.y - insets.top : Math.max(0, cursor.y - (this.getHeight() - insets.bottom));
      // Pixel distances become world units by dividing them by the zoom.
      this.setViewPoint(this.viewPoint.getX() + dx / this.zoom, this.viewPoint.getY() + dy / this.zoom);
   }

   public double toWorldX(int x) {
      return this.viewPoint.getX() + x / this.zoom;
   }

   public double toWorldY(int y) {
      return this.viewPoint.getY() + y / this.zoom;
   }

   public void updateView() {
      this.repaint();
   }

   public void refresh() {
      this.repaint();
   }
}
