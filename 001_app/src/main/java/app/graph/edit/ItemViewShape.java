package app.graph.edit;

/**
 * The kept state of a node view: its frame at the time it was made.
 */
final class ItemViewShape implements ElementShape {
   private final ItemView view;
   private final double[] frame;

   ItemViewShape(ItemView view, boolean deep) {
      this.view = view;
      // The values are copied, in the order x, y, width, height, so later moves of the view do not
      // change the shape.
      this.frame = new double[] {view.getX(), view.getY(), view.getWidth(), view.getHeight()};
   }
}
