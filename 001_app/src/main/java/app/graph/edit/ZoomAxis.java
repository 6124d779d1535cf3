package app.graph.edit;

/**
 * The zoom of a view, as the zoom controls change it.
 */
public class ZoomAxis {
   private final GraphView view;

   public ZoomAxis(GraphView view) {
      this.view = view;
   }

   public double getZoom() {
      return this.view.getZoom();
   }

   public void setZoom(double zoom) {
      // Does not update the view; call refresh after changing it.
      this.view.setZoom(zoom);
   }

   public double getScale() {
      // Scale is the same value as the zoom.
      return this.getZoom();
   }

   public void setScale(double scale) {
      this.setZoom(scale);
   }

   public void refresh() {
      this.view.updateView();
   }
}
