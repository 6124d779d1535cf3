package app.graph.edit;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * The navigation panel laid over a view: its scroll buttons, zoom slider and fit button act on
 * the view.
 */
public class Overlay extends JPanel {
   final GraphView view;
   final ZoomAxis zoomAxis;
   private boolean updating;
   private boolean zoomAdjusted = true;
   private double scrollStep = 10.0;

   public Overlay(GraphView view) {
      this.view = view;
      this.zoomAxis = new ZoomAxis(view);
      // One scroll button for each direction value, added in this order.
      for (byte direction : new byte[] {1, 4, 2, 8}) {
         this.add(new JButton(new ScrollAction(this, direction, null)));
      }
      // The slider holds log10 of the zoom times 100: zoom 1 gives 0, zoom 10 gives 100, zoom 0.1
      // gives -100. The zoom must lie within 0.1 to 10 here, or the slider's model refuses the
      // start value.
      JSlider slider = new JSlider(-100, 100, (int)Math.round(Math.log10(view.getZoom()) * 100.0));
      slider.addChangeListener(new ZoomSliderListener(this, null));
      this.add(slider);
      this.add(new JButton(new FitContentAction(this, null)));
   }

   /** How far one scroll step moves, in view pixels. */
   public double getScrollStep() {
      return this.scrollStep;
   }

   static boolean isZoomAdjusted(Overlay overlay) {
      return overlay.zoomAdjusted;
   }

   static boolean isUpdating(Overlay overlay) {
      return overlay.updating;
   }

   static void setUpdating(Overlay overlay, boolean updating) {
      overlay.updating = updating;
   }
}
