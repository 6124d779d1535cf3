package app.graph.edit;

import javax.swing.JComboBox;

/**
 * A combo box of zoom levels for a view: "Fit Content", "100%" and percentages; other text is read
 * as a percentage too.
 */
public class ZoomControl {
   private final GraphView view;
   private final JComboBox zoomBox = new JComboBox(new Object[] {"Fit Content", "100%", "50%", "200%"});
   private final ZoomView zoomView;

   public ZoomControl(GraphView view) {
      this.view = view;
      this.zoomView = new ZoomView(view);
      // Editable, so typed values reach the listener as well as the listed ones.
      this.zoomBox.setEditable(true);
      this.zoomBox.addActionListener(new ZoomChoiceListener(this));
   }

   public JComboBox getComboBox() {
      return this.zoomBox;
   }

   public void fitContent() {
      this.view.fitContent(false);
      this.view.updateView();
   }

   public void resetZoom() {
      this.view.setZoom(1.0);
      this.view.updateView();
   }

   static JComboBox getZoomBox(ZoomControl control) {
      return control.zoomBox;
   }

   static ZoomView getZoomView(ZoomControl control) {
      return control.zoomView;
   }

   /** The zoom of the view in tenths of a percent. */
   static final class ZoomView {
      private final GraphView view;

      ZoomView(GraphView view) {
         this.view = view;
      }

      int getZoom() {
         // Tenths of a percent: zoom 1.25 gives 1250, rounded to the nearest.
         return (int)Math.round(this.view.getZoom() * 1000.0);
      }

      void setZoom(int zoom) {
         // 1000 maps back to zoom 1.0, and the view is updated right away.
         this.view.setZoom(zoom / 1000.0);
         this.view.updateView();
      }
   }
}
