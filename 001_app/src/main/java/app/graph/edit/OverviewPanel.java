package app.graph.edit;

import javax.swing.JPanel;

/**
 * A small view that shows the whole graph of another view and moves that view about.
 */
public class OverviewPanel extends JPanel {
   final GraphView view;

   public OverviewPanel(GraphView view) {
      this.view = view;
      this.addKeyListener(new OverviewKeyHandler(this));
   }

   /** Moves the view so that the given world point is at its center. */
   public void centerOn(double x, double y, double speed) {
      // The view point is the top left corner in world units; half the view size over the zoom is
      // half the visible width or height. A view 400 wide at zoom 2 puts x 100 units right of the
      // left edge.
      this.view.setViewPoint(x - this.view.getWidth() / 2.0 / this.view.getZoom(), y - this.view.getHeight() / 2.0 / this.view.getZoom());
      this.view.updateView();
   }
}
